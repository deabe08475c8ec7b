/*
 * Holds the drawable resource id shown as the toolbar's up indicator.
 */
package com.alvivel.core.menu.parameteres.presentation;

public final class NavigationIconRes {
    public final static int NAVIGATION_ICON = 2131230915;
}
