package com.alvivel.core.menu.report.presentation;

/**
 * Injector for the ReportLastTransactionMenuActivity. Used by Hilt Dependency Injection framework.
 */
public interface ReportLastTransactionInjector {
    /**
     * Implemented by the generated component and called once from the Hilt base class's inject().
     */
    void injectReportLastTransaction(ReportLastTransactionMenuActivity activity);
}
