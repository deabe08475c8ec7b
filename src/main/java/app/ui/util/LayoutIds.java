package app.ui.util;

/**
 * Layout ids of the shared dialogs (LayoutsId), the device chooser and the progress view, taken from R.
 */
public final class LayoutIds {
    public static final int waitingDialog = R.layout.ui_dialog_waiting;
    public static final int confirmationDialog = R.layout.ui_dialog_confirmation;
    public static final int purchaseDollarDialog = R.layout.ui_dialog_purchase_dollar;
    public static final int purchaseConfirmationDialog = R.layout.ui_dialog_purchase_confirmation;
    public static final int updateAppDialog = R.layout.ui_dialog_update_app;
    public static final int dialogDevices = R.layout.ui_dialog_devices;
    public static final int deviceItem = R.layout.ui_device_item;
    public static final int dialogProgress = R.layout.ui_dialog_progress;
}
