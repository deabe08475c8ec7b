package com.alvivel.core.menu.report.presentation;

/**
 * Injector for the ReportLast10TransactionsMenuActivity. Used by Hilt Dependency Injection framework.
 */
public interface ReportLast10TransactionsInjector {
    /**
     * Implemented by the generated component and called once from the Hilt base class's inject().
     */
    void injectReportLast10Transactions(ReportLast10TransactionsMenuActivity activity);
}
