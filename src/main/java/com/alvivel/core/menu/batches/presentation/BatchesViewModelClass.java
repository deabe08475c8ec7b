/*
 * Supplies the fully qualified BatchesViewModel class name, which serves as its view model key.
 */
package com.alvivel.core.menu.batches.presentation;

public final class BatchesViewModelClass {
    public static String getViewModelClassName() {
        return "com.alvivel.core.menu.batches.presentation.BatchesViewModel";
    }
}
