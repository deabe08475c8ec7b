package com.alvivel.core.menu.presentation;

import e.b.e_2;

import f.a.a;

public final class MenuViewModelKeyProvider implements a {
    public static java.lang.String getKey() {
        // Callers get the result of e_2.d applied to the key, not the raw string.
        return e_2.d(MenuViewModelKey.key());
    }
}
