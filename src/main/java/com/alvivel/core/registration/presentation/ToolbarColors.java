/*
 * Resource id constants; RegistrationActivity loads colorAccent both as a drawable and as a color.
 */
package com.alvivel.core.registration.presentation;

public final class ToolbarColors {

    public static final int colorAccent = 2131099712;
    public static final int colorPrimary = 2131099708;
}
