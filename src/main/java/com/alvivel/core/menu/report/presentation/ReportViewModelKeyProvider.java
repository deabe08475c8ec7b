/*
 * Exposes that class name as a key; Dagger's provides-null check throws if it is ever null.
 */
package com.alvivel.core.menu.report.presentation;

import dagger.internal.Preconditions;

public final class ReportViewModelKeyProvider {

    public static String viewModelKey(){
        return Preconditions.checkNotNullFromProvides(ReportViewModelClassName.viewModelClassName());
    }

}
