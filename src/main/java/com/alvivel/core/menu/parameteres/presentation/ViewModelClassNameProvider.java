/*
 * Returns the view model's fully qualified class name, throwing if the supplier gave null.
 */
package com.alvivel.core.menu.parameteres.presentation;

import dagger.internal.Preconditions;

public final class ViewModelClassNameProvider {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
