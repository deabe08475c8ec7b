/*
 * Holds the two layout resource ids that MenuContentBinding and MenuDrawerBinding pass to the
 * inflater.
 */
package com.alvivel.core.menu.presentation;

public final class LayoutIds {
    public static final int layoutMenuContent;

    public static final int layoutMenuDrawer;

    static {
        layoutMenuContent = 2131558429;

        layoutMenuDrawer = 2131558432;

    }
}
