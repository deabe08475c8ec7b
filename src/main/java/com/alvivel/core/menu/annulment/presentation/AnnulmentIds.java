/*
 * Copies the R.id values of the annulment screens into public static fields. These cover three
 * navigation actions, the container, the amount entry views, the list screen views and the views
 * of one list row.
 */
package com.alvivel.core.menu.annulment.presentation;

/**
 * Navigation action ids and view ids of the annulment screens, taken from R.
 */
public final class AnnulmentIds {

    /**
     * Three separate actions lead to the loading fragment; AnnulNavGraphDirections builds its
     * directions from actionToLoadingFragment.
     */
    public static final int actionAnnulmentFragmentToLoadingFragment = R.id.actionAnnulmentFragmentToLoadingFragment;
    public static final int actionIdToLoadingFragment = R.id.actionIdToLoadingFragment;
    public static final int actionToLoadingFragment = R.id.actionToLoadingFragment;

    public static final int fragmentContainerId = R.id.annul_fragment_container;

    /**
     * These five ids are the views of the amount entry: the field, its keyboard and the two
     * buttons.
     */
    public static final int confirmButtonId = R.id.annul_confirm_button;
    public static final int amountTextId = R.id.annul_amount_text;
    public static final int containerId = R.id.annul_container;
    public static final int keyboardId = R.id.annul_keyboard;
    public static final int cancelButtonId = R.id.annul_cancel_button;

    /**
     * These four ids are the list screen's header, toolbar and list.
     */
    public static final int iconId = R.id.annul_icon;
    public static final int titleId = R.id.annul_title;
    public static final int toolbarId = R.id.annul_toolbar;
    public static final int listId = R.id.annul_list;

    /**
     * These ids are the views inside one row of the annulment list, and the list adapter fills
     * them for each transaction.
     */
    public static final int accountTypeId = R.id.annul_item_account_type;
    public static final int amountId = R.id.annul_item_amount;
    public static final int typeLabelId = R.id.annul_item_type_label;
    public static final int dateId = R.id.annul_item_date;
    public static final int rowId = R.id.annul_item_row;
    public static final int transactionIconId = R.id.annul_item_icon;
    public static final int referenceId = R.id.annul_item_reference;
}
