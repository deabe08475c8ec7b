package com.alvivel.core.registration.presentation;

public final class ViewModelKeyProvider implements f.a.a {

    /**
     * The key is built only from the class-name string above. No per-instance state goes into it.
     */
    public static String getKey() {
        return e.b.e_2.d(ViewModelClassName.getViewModelClassName());
    }
}
