package com.alvivel.core.menu.report.presentation;

import dagger.internal.Preconditions;

import f.a.a;

public final class ReportViewModelKeyProvider implements a {

    public static String viewModelKey(){
        // The key is the view model's fully qualified class name from ReportViewModelClassName.
        return Preconditions.d(ReportViewModelClassName.viewModelClassName());
    }

}
