/*
 * Returns ReportTransactionViewModel's fully qualified class name as a fixed string.
 */
package com.alvivel.core.menu.report.presentation;

public final class ReportViewModelClassName {

    public static String viewModelClassName(){
        return "com.alvivel.core.menu.report.presentation.ReportTransactionViewModel";
    }

}
