package com.alvivel.core.menu.report.presentation;

/**
 * Current reference to the layout resource ids for the report menu.
 */
public final class ReportLayoutIds {
    /**
     * Layout ids for the report list item, empty view, loading view and content view.
     */
    public static final int listItemLayoutId = R.layout.item_report;
    public static final int emptyLayoutId = R.layout.empty_report;
    public static final int loadingLayoutId = R.layout.main_menu_loading_items;
    public static final int contentLayoutId = R.layout.main_report_menu;
}
