/*
 * Supplies the MenuViewModelKey string after passing it through Dagger's non-null check; the
 * static getKey and the Provider get both return that same value.
 */
package com.alvivel.core.menu.presentation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuViewModelKeyProvider implements Provider<String> {
    public static java.lang.String getKey() {
        return Preconditions.checkNotNullFromProvides(MenuViewModelKey.key());
    }

    @Override
    public String get() {
        return getKey();
    }
}
