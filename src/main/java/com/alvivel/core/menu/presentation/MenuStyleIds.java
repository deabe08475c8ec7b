/*
 * Holds one style resource id, assigned once in the static initializer.
 */
package com.alvivel.core.menu.presentation;

public final class MenuStyleIds {
    public static final int menuStyle;

    static {
        menuStyle = 2131623936;

    }
}
