/*
 * Maps the report graph's ticket destination and the report layouts' view ids to short constant
 * names. Every R entry here has a "report_" prefix and the constant drops it, so the same short
 * name can stand for different ids in other classes.
 */
package com.alvivel.core.menu.report.presentation;

/**
 * Ticket destination of the report graph and the view ids of the report layouts.
 */
public final class ReportDestinations {
    /**
     * ticket is a navigation destination id, not a view id, so it goes to the nav controller and
     * not to findViewById.
     */
    public static final int ticket = R.id.report_ticket_destination;
    public static final int actionButton = R.id.report_action_button;
    public static final int primaryText = R.id.report_primary_text;
    public static final int secondaryText = R.id.report_secondary_text;
    public static final int tertiaryText = R.id.report_tertiary_text;
    public static final int quaternaryText = R.id.report_quaternary_text;
    public static final int detailsLayout = R.id.report_details_layout;
    public static final int iconImage = R.id.report_icon_image;
    public static final int footerText = R.id.report_footer_text;
    public static final int logoImage = R.id.report_logo_image;
    public static final int fragmentContainer = R.id.report_fragment_container;
    public static final int toolbar = R.id.report_toolbar;
    public static final int listTitleText = R.id.report_list_title_text;
    public static final int listSubtitleText = R.id.report_list_subtitle_text;
    /**
     * recyclerView and the two list text ids are the only ones here that end in a list form rather
     * than a single detail.
     */
    public static final int recyclerView = R.id.report_recycler_view;
    public static final int confirmButton = R.id.report_confirm_button;
    public static final int contentLayout = R.id.report_content_layout;
    public static final int headerLayout = R.id.report_header_layout;
    public static final int footerLayout = R.id.report_footer_layout;
    public static final int startGuideline = R.id.report_start_guideline;
    public static final int endGuideline = R.id.report_end_guideline;
    public static final int titleText = R.id.report_title_text;
}
