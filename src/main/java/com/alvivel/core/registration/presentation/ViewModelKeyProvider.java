/*
 * Provides the RegistrationViewModel class-name string as a key. get() and the static getKey
 * return the same value, passed through checkNotNullFromProvides, which throws on null.
 */
package com.alvivel.core.registration.presentation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelKeyProvider implements Provider<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelClassName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
