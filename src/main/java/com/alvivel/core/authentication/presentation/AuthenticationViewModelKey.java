package com.alvivel.core.authentication.presentation;

import dagger.internal.Preconditions;

/**
 * Key of AuthenticationViewModel in the view model map: its fully qualified class name.
 */
public final class AuthenticationViewModelKey {

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.alvivel.core.authentication.presentation.AuthenticationViewModel");
    }
}
