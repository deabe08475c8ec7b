/*
 * Copies the R.string ids of the menu, login and splash screens into public static fields. Every
 * resource has the menu_ prefix, and the rest of its name matches the field name.
 */
package com.alvivel.core.menu.presentation;

/**
 * Strings of the menu, login and splash screens.
 */
public final class MenuStringResources {
    /**
     * The three biometric strings are an error message, its title and a key error. The login
     * screen can show them while isAwaitingBiometric is set.
     */
    public static final int biometricAuthError = R.string.menu_biometricAuthError;
    public static final int biometricErrorTitle = R.string.menu_biometricErrorTitle;
    public static final int biometricKeyError = R.string.menu_biometricKeyError;
    /**
     * The Bluetooth strings mostly come in pairs, a short status and its longer Message form, one
     * pair for each connection state.
     */
    public static final int bluetoothConnectedMessage = R.string.menu_bluetoothConnectedMessage;
    public static final int bluetoothConnecting = R.string.menu_bluetoothConnecting;
    public static final int bluetoothConnectingMessage = R.string.menu_bluetoothConnectingMessage;
    public static final int bluetoothNotPaired = R.string.menu_bluetoothNotPaired;
    public static final int bluetoothNotPairedMessage = R.string.menu_bluetoothNotPairedMessage;
    public static final int bluetoothPairedNotConnected = R.string.menu_bluetoothPairedNotConnected;
    public static final int bluetoothPairedNotConnectedMessage = R.string.menu_bluetoothPairedNotConnectedMessage;
    /**
     * The snake_case Bluetooth and device strings are separate resources from the camelCase ones
     * of similar meaning, so they can hold different text.
     */
    public static final int bluetooth_connecting_message = R.string.menu_bluetooth_connecting_message;
    public static final int bluetooth_not_connected_message = R.string.menu_bluetooth_not_connected_message;
    public static final int bluetooth_not_paired_message = R.string.menu_bluetooth_not_paired_message;
    /**
     * currentYearLabel is a plain label string; it holds no year value of its own.
     */
    public static final int currentYearLabel = R.string.menu_currentYearLabel;
    public static final int deviceConnected = R.string.menu_deviceConnected;
    public static final int device_connected_message = R.string.menu_device_connected_message;
    public static final int device_status_error_message = R.string.menu_device_status_error_message;
    /**
     * drawerOpen and drawerClose are the pair of description strings a drawer toggle takes.
     */
    public static final int drawerClose = R.string.menu_drawerClose;
    public static final int drawerOpen = R.string.menu_drawerOpen;
    public static final int errorStatus = R.string.menu_errorStatus;
    public static final int errorStatusMessage = R.string.menu_errorStatusMessage;
    public static final int footer = R.string.menu_footer;
    /**
     * initFinished and init_success are two separate title and message pairs for the end of reader
     * init.
     */
    public static final int initFinishedMessage = R.string.menu_initFinishedMessage;
    public static final int initFinishedTitle = R.string.menu_initFinishedTitle;
    public static final int init_success_message = R.string.menu_init_success_message;
    public static final int init_success_title = R.string.menu_init_success_title;
    /**
     * This title and message pair reports a finished device management step.
     */
    public static final int managementSuccessMessage = R.string.menu_managementSuccessMessage;
    public static final int managementSuccessTitle = R.string.menu_managementSuccessTitle;
    /**
     * numericUsernameHint is a separate hint from usernameHint, for a username field that takes
     * only digits.
     */
    public static final int numericUsernameHint = R.string.menu_numericUsernameHint;
    public static final int passwordHint = R.string.menu_passwordHint;
    public static final int serialLabel = R.string.menu_serialLabel;
    /**
     * updateUri and updateFallbackUri are both strings, so the app reads them as text and has to
     * parse them as URIs itself.
     */
    public static final int updateFallbackUri = R.string.menu_updateFallbackUri;
    public static final int updateUri = R.string.menu_updateUri;
    public static final int usernameHint = R.string.menu_usernameHint;
}
