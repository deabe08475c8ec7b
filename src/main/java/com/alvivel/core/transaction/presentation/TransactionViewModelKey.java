package com.alvivel.core.transaction.presentation;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionViewModelKey implements Provider<String> {
    /**
     * The key is the view model's fully qualified class name.
     */
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.alvivel.core.transaction.presentation.TransactionViewModel");
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
