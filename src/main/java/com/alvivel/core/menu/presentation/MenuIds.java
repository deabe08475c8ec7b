/*
 * Copies the menu item ids into public static fields so item click handlers can compare them
 * against the clicked item's id.
 */
package com.alvivel.core.menu.presentation;

/**
 * Item ids of the drawer menu and of the toolbar's options menu.
 */
public final class MenuIds {
    public static final int parametersItemId = R.id.menu_parameters;
    public static final int managementErrorItemId = R.id.menu_management_error;
    public static final int paymentManagementItemId = R.id.menu_payment_management;
    public static final int managementItemId = R.id.menu_management;
    public static final int registrationItemId = R.id.menu_registration;
    /**
     * Two different ids close the session, so a handler that checks only one will miss the other
     * menu's item.
     */
    public static final int closeSessionItemId = R.id.menu_close_session;
    public static final int closeSessionOptionId = R.id.menu_close_session_option;
}
