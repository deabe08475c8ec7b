package com.alvivel.core.menu.report.presentation;

/**
 * Drawable resource id for the report menu.
 */
public final class MenuLayoutIds {
    /**
     * Despite its name, this holds a drawable id. The report activity passes it to its action bar.
     */
    public static final int layoutId = R.drawable.ic_cancel_white;
}
