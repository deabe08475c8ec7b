/*
 * Holds the drawable resource id used as the toolbar's up indicator.
 */
package com.alvivel.core.menu.batches.presentation;

public final class NavigationIcons {
    public static final int backArrow = 2131230916;
}
