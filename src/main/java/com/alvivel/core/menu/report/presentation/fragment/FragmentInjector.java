/*
 * Declares the injection entry point that InjectableFragment calls with the report fragment.
 */
package com.alvivel.core.menu.report.presentation.fragment;

public interface FragmentInjector {
    void injectFragment(ReportLast10TransactionsFragment fragment);
}
