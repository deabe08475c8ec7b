package com.alvivel.core.menu.annulment.presentation;

import e.b.e_2;
import f.a.a;

public final class AnnulmentViewModelKey implements a {
    /**
     * Passes the view model's fully qualified name to e_2.d, and returns the result.
     */
    public static String provide() {
        return e_2.d(AnnulmentViewModelName.getName());
    }
}
