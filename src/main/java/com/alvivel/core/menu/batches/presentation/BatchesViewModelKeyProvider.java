package com.alvivel.core.menu.batches.presentation;

import f.a.a;

/**
 * The key is derived from the view model class name and changes with it.
 */
public final class BatchesViewModelKeyProvider implements a {
    public static String viewModelKey() {
        return e.b.e_2.d(BatchesViewModelClass.getViewModelClassName());
    }
}
