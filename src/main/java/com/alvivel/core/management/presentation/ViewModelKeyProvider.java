package com.alvivel.core.management.presentation;

import dagger.internal.Preconditions;

/**
 * The key is the class name run through Preconditions.checkNotNullFromProvides.
 */
public final class ViewModelKeyProvider {

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelNames.viewModelClassName());
    }
}
