/*
 * Declares one callback that receives the StartReportFragment involved.
 */
package com.alvivel.core.management.presentation.fragments;

public interface StartReportListener {

    void onReportRequested(StartReportFragment fragment);
}
