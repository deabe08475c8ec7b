/*
 * Returns a constant, fully qualified view model class name as a string literal.
 */
package com.alvivel.core.menu.annulment.presentation;

public final class AnnulmentViewModelName {

    public static String getName() {
        return "com.alvivel.core.menu.annulment.presentation.AnnulmentViewModel";
    }
}
