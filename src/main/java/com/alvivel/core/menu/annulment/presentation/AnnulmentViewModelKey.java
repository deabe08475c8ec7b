/*
 * Supplies the view model name string as a Provider: both provide and get return
 * AnnulmentViewModelName's value, and Dagger's check throws if it is null.
 */
package com.alvivel.core.menu.annulment.presentation;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnnulmentViewModelKey implements Provider<String> {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AnnulmentViewModelName.getName());
    }

    @Override
    public String get() {
        return provide();
    }
}
