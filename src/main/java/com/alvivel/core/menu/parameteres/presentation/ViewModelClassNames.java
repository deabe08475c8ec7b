/*
 * Supplies the ParametersMenuViewModel class name as a constant string for the provider.
 */
package com.alvivel.core.menu.parameteres.presentation;

public final class ViewModelClassNames {
    public static String getViewModelClassName() {
        return "com.alvivel.core.menu.parameteres.presentation.ParametersMenuViewModel";
    }
}
