/*
 * Holds the fixed ViewModel class name string that ClosureMenuViewModelKeyProvider returns as its
 * key.
 */
package com.alvivel.core.menu.closure.presentation;

public final class ClosureMenuViewModelNames {

    public static String closureMenuViewModelClassName() {
        return "com.alvivel.core.menu.closure.presentation.ClosureMenuViewModel";
    }
}
