package com.alvivel.core.management.presentation;

import dagger.internal.Preconditions;

/**
 * The key is the class name run through e.b.e_2.d.
 */
public final class ViewModelKeyProvider {

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelNames.viewModelClassName());
    }
}
