package com.alvivel.core.registration.presentation;

/**
 * Title and logo drawables of the registration toolbar, in its accent and white looks.
 */
public final class DrawableResources {
    public static final int primaryTitle = R.drawable.reg_primary_title;
    public static final int primaryLogo = R.drawable.reg_primary_logo;
    public static final int whiteTitle = R.drawable.reg_white_title;
    public static final int whiteLogo = R.drawable.reg_white_logo;
}
