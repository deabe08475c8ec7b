/*
 * Copies the R.string ids of the codes info and codes fix screens into public static fields, read
 * once when the class is initialised.
 */
package com.alvivel.core.management.presentation;

/**
 * String ids of the codes info and codes fix screens.
 */
public final class Strings {
    /**
     * The field name differs from its resource: bankName reads mgmt_bank_name.
     */
    public static final int bankName = R.string.mgmt_bank_name;
    public static final int codes_fix_message = R.string.codes_fix_message;
    public static final int codes_fix_select_hint = R.string.codes_fix_select_hint;
    /**
     * The codes fix outcome strings and the two that follow come in title and message pairs, so a
     * dialog takes one of each.
     */
    public static final int codes_fix_error_title = R.string.codes_fix_error_title;
    public static final int codes_fix_error_message = R.string.codes_fix_error_message;
    public static final int codes_fix_success_title = R.string.codes_fix_success_title;
    public static final int codes_fix_success_message = R.string.codes_fix_success_message;
    public static final int no_code_selected_title = R.string.no_code_selected_title;
    public static final int no_code_selected_message = R.string.no_code_selected_message;
    /**
     * These are the title and message for a failed request, as opposed to a failed fix.
     */
    public static final int request_error_title = R.string.request_error_title;
    public static final int request_error_message = R.string.request_error_message;
}
