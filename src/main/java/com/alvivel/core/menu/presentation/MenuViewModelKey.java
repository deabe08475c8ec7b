/*
 * Returns MenuViewModel's fully qualified class name as a constant string key.
 */
package com.alvivel.core.menu.presentation;

public final class MenuViewModelKey {
    public static String key() {
        return "com.alvivel.core.menu.presentation.MenuViewModel";
    }
}
