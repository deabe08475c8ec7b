package com.alvivel.core.menu.parameteres.presentation;

import f.a.a;

public final class ViewModelClassNameProvider implements a {
    /**
     * Returns the call's result for the view model's fully qualified class name.
     */
    public static String provide() {
        return e.b.e_2.d(ViewModelClassNames.getViewModelClassName());
    }
}
