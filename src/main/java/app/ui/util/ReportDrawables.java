/*
 * Copies R.drawable ids into public static fields so dialogs, toasts and lists pick their images
 * through one class. Several names are aliases: two fields can read the same drawable and so hold
 * equal ints.
 */
package app.ui.util;

/**
 * Drawable ids of the shared dialogs, toasts and lists, taken from R.
 */
public final class ReportDrawables {
    /**
     * Every drawable read here has the ui_ prefix, and the rest of its name follows the field
     * name, apart from the aliases at the end.
     */
    public static final int appLogo = R.drawable.ui_app_logo;
    public static final int bluetoothIcon = R.drawable.ui_bluetooth_icon;
    public static final int confirmIcon = R.drawable.ui_confirm_icon;
    public static final int connectionIcon = R.drawable.ui_connection_icon;
    public static final int defaultIcon = R.drawable.ui_default_icon;
    public static final int dollarIcon = R.drawable.ui_dollar_icon;
    public static final int errorIcon = R.drawable.ui_error_icon;
    public static final int logoutIcon = R.drawable.ui_logout_icon;
    public static final int purchaseConfirmIcon = R.drawable.ui_purchase_confirm_icon;
    public static final int selectedItemBackground = R.drawable.ui_selected_item_background;
    public static final int sendTransactionIcon = R.drawable.ui_send_transaction_icon;
    public static final int successIcon = R.drawable.ui_success_icon;
    public static final int userIcon = R.drawable.ui_user_icon;
    public static final int listDivider = R.drawable.ui_list_divider;
    public static final int annulmentIcon = R.drawable.ui_annulment_icon;
    public static final int purchaseIcon = R.drawable.ui_purchase_icon;
    /**
     * iconTypeOne reads ui_type_one_icon, the one field whose resource name orders its words
     * differently.
     */
    public static final int iconTypeOne = R.drawable.ui_type_one_icon;
    /**
     * Same drawable as defaultIcon, so the two fields are equal and either name shows the same
     * image.
     */
    public static final int iconDefault = R.drawable.ui_default_icon;
    /**
     * Same drawable as successIcon.
     */
    public static final int successIconResId = R.drawable.ui_success_icon;
    /**
     * Same drawable as errorIcon, so a failure shows the error image.
     */
    public static final int failureIconResId = R.drawable.ui_error_icon;
}
