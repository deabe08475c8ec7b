/*
 * The generated component is cast to this so ErrorReportBaseActivity can inject its subclass.
 */
package com.alvivel.core.management.presentation;

public interface ErrorReportActivityInjector {
    void injectErrorReportActivity(ManagementErrorReportActivity managementErrorReportActivity);
}
