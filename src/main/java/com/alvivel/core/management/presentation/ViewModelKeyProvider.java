package com.alvivel.core.management.presentation;

/**
 * The key is the class name run through e.b.e_2.d.
 */
public final class ViewModelKeyProvider implements f.a.a  {

    public static String viewModelKey() {
        return e.b.e_2.d(ViewModelNames.viewModelClassName());
    }
}
