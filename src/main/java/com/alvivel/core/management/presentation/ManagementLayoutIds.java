/*
 * Copies the R.layout ids of the management screens into public static fields.
 * FragmentCodesInfoBinding and PaymentManagementBinding inflate their layouts through it.
 */
package com.alvivel.core.management.presentation;

/**
 * Layout ids of the management screens.
 */
public final class ManagementLayoutIds {
    public static final int footerMenu = R.layout.mgmt_footer_menu;
    /**
     * fragment_codes_info is the layout FragmentCodesInfoBinding inflates, and payment_management
     * is the one PaymentManagementBinding inflates.
     */
    public static final int fragment_codes_fix = R.layout.fragment_codes_fix;
    public static final int fragment_codes_info = R.layout.fragment_codes_info;
    public static final int homeMenu = R.layout.mgmt_home_menu;
    public static final int management_error_report = R.layout.management_error_report;
    public static final int management_form = R.layout.management_form;
    public static final int management_toolbar = R.layout.management_toolbar;
    public static final int payment_fragment = R.layout.payment_fragment;
    public static final int payment_management = R.layout.payment_management;
}
