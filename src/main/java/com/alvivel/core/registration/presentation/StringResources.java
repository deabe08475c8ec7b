/*
 * Names the string ids that the registration screens show, each copied from an R.string entry that
 * carries a "reg_" prefix. The two fragments here use the prompt, required-field, mismatch,
 * incomplete and error entries to fill spinners, mark fields and build error toasts.
 */
package com.alvivel.core.registration.presentation;

/**
 * String ids of the registration screens.
 */
public final class StringResources {
    public static final int aggregateNameFormat = R.string.reg_aggregate_name_format;
    public static final int dialog_tag = R.string.reg_dialog_tag;
    public static final int errorMessage = R.string.reg_error_message;
    public static final int errorTitle = R.string.reg_error_title;
    /**
     * error_message and error_title are separate from errorMessage and errorTitle: they point at
     * the reg_states_* strings, so use the exact constant the screen needs.
     */
    public static final int error_message = R.string.reg_states_error_message;
    public static final int error_title = R.string.reg_states_error_title;
    public static final int no_aggregates_message = R.string.reg_no_aggregates_message;
    public static final int no_aggregates_title = R.string.reg_no_aggregates_title;
    public static final int pendingStep = R.string.reg_pending_step;
    public static final int placeInfo = R.string.reg_place_info;
    public static final int registrationSuccess = R.string.reg_registration_success;
    public static final int select_city = R.string.reg_select_city;
    public static final int select_location_title = R.string.reg_select_location_title;
    public static final int select_state = R.string.reg_select_state;
    public static final int successMessage = R.string.reg_success_message;
    public static final int successTitle = R.string.reg_success_title;
    public static final int summaryHeader = R.string.reg_summary_header;
    public static final int summaryMissing = R.string.reg_summary_missing;
    public static final int summaryReady = R.string.reg_summary_ready;
    /**
     * Both fragments put this prompt at spinner position 0, which is why a selected position of 0
     * or less counts as no choice.
     */
    public static final int selectPrompt = R.string.reg_select_prompt;
    /**
     * required() in both fragments sets this as the field's error when the trimmed text is empty.
     */
    public static final int requiredField = R.string.reg_required_field;
    /**
     * RegistrationFragment's matches() puts this on the confirmation field when it differs from
     * the field it confirms.
     */
    public static final int mismatch = R.string.reg_mismatch;
    /**
     * This title and the message below form the toast that both fragments show when continue finds
     * a field or spinner left unfilled.
     */
    public static final int incompleteTitle = R.string.reg_incomplete_title;
    public static final int incompleteMessage = R.string.reg_incomplete_message;
}
