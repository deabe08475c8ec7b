/*
 * Returns the BatchesViewModel class name as a key after Dagger's provides check, which throws if
 * the value is null.
 */
package com.alvivel.core.menu.batches.presentation;

import dagger.internal.Preconditions;

public final class BatchesViewModelKeyProvider {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(BatchesViewModelClass.getViewModelClassName());
    }
}
