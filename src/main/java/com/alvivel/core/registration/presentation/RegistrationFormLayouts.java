/*
 * Names the registration layouts as int constants, each copied from an R.layout entry with a
 * "reg_" prefix; only static fields, no behavior.
 */
package com.alvivel.core.registration.presentation;

/**
 * Layout ids of the registration screens and their list row.
 */
public final class RegistrationFormLayouts {
    public static final int aggregateItem = R.layout.reg_aggregate_item;
    public static final int containerLayout = R.layout.reg_container;
    public static final int detailLayout = R.layout.reg_detail;
    public static final int headerLayout = R.layout.reg_header;
    public static final int list = R.layout.reg_list;
    public static final int progress = R.layout.reg_progress;
    public static final int registrationForm = R.layout.reg_form;
    public static final int spinner = R.layout.reg_spinner;
    /**
     * stepOne maps to reg_step_one, which no other constant in this class shares.
     */
    public static final int stepOne = R.layout.reg_step_one;
}
