package com.alvivel.core.menu.report.presentation;

/**
 * Current reference to the string resource ids for the report menu.
 */
public final class ReportStringIds {
    /**
     * String ids for the report error title and the report header.
     */
    public static final int errorTitleStringId = R.string.report_error_title;
    public static final int headerStringId = R.string.report_header;
}
