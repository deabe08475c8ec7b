/*
 * Each constant fixes the content of one dialog: an icon id from ReportDrawables, up to three text
 * ids from ReportStrings, and a layout id read from a LayoutsId constant. Constants pass only the
 * values they need. Each shorter constructor delegates to the five-argument one, filling missing
 * texts with ReportStrings.emptyText and, when only a layout is given, using
 * ReportDrawables.defaultIcon as the icon. All fields are final and set once when the enum is
 * initialised, so callers read a fixed bundle through the getters and build the dialog from it.
 */
package com.alvivel.core.presentation.domain;

import app.ui.util.ReportDrawables;
import app.ui.util.ReportStrings;

/**
 * Contenido de los dialogos a mostrar
 */
public enum DialogContent {
    /**
     * The layout-only constructor gives this constant defaultIcon, three emptyText values and the
     * WAITING layout id.
     */
    EMPTY(LayoutsId.WAITING.getId()),
    /**
     * Icon, title and layout only, so text2 and text3 become emptyText. The same errorTitle is
     * reused by ERROR_NETWORK_CONECTION, TIMEOUT and the card errors, which differ only in their
     * message.
     */
    ERROR(ReportDrawables.errorIcon, ReportStrings.errorTitle,
            LayoutsId.CONFIRMATION.getId()),
    LOGIN(ReportDrawables.connectionIcon,
            ReportStrings.loginTitle,
            ReportStrings.loginMessage,
            LayoutsId.WAITING.getId()),
    INVALID_DATA(ReportDrawables.errorIcon,
            ReportStrings.invalidDataTitle,
            ReportStrings.invalidDataMessage,
            LayoutsId.CONFIRMATION.getId()),
    COMUNICATION_ERROR(ReportDrawables.errorIcon,
            ReportStrings.communicationErrorTitle,
            ReportStrings.communicationErrorMessage,
            LayoutsId.CONFIRMATION.getId()),
    /**
     * One of three constants that fill all four content slots, with text3 carrying the action
     * text. It is the only constant that uses the UPDATE_APP layout.
     */
    APP_NOT_VALID(ReportDrawables.appLogo,
            ReportStrings.appNotValidTitle,
            ReportStrings.appNotValidMessage,
            ReportStrings.appNotValidAction,
            LayoutsId.UPDATE_APP.getId()),
    LOGON_ERROR(ReportDrawables.errorIcon,
            ReportStrings.logonErrorTitle,
            ReportStrings.logonErrorMessage,
            LayoutsId.CONFIRMATION.getId()),
    REGISTRATION_ERROR(ReportDrawables.errorIcon,
            ReportStrings.registrationErrorTitle,
            LayoutsId.CONFIRMATION.getId()),
    CONNECTING(ReportDrawables.connectionIcon,
            ReportStrings.connectingTitle,
            ReportStrings.connectingMessage,
            LayoutsId.WAITING.getId()),
    STARTING(ReportDrawables.connectionIcon,
            ReportStrings.startingTitle,
            ReportStrings.startingMessage,
            LayoutsId.WAITING.getId()),
    NO_DEVICES(ReportDrawables.errorIcon,
            ReportStrings.noDevicesTitle,
            ReportStrings.noDevicesMessage,
            LayoutsId.CONFIRMATION.getId()),
    VALIDATE_DEVICE(ReportDrawables.connectionIcon,
            ReportStrings.validateDeviceTitle,
            ReportStrings.validateDeviceMessage,
            LayoutsId.WAITING.getId()),
    CLOSE_SESSION(ReportDrawables.logoutIcon,
            ReportStrings.closeSessionTitle,
            ReportStrings.closeSessionMessage,
            LayoutsId.CONFIRMATION.getId()),
    CONFIRM_REGISTRATION(ReportDrawables.confirmIcon,
            ReportStrings.confirmRegistrationTitle,
            ReportStrings.confirmRegistrationMessage,
            LayoutsId.CONFIRMATION.getId()),
    CONFIRM_INIT(ReportDrawables.confirmIcon,
            ReportStrings.confirmInitTitle,
            ReportStrings.confirmInitMessage,
            LayoutsId.CONFIRMATION.getId()),
    /**
     * The only constant on the PURCHASE_DOLLAR layout; four content values plus the layout resolve
     * to the five-argument constructor.
     */
    PURCHASE_DOLLAR(ReportDrawables.dollarIcon,
            ReportStrings.purchaseDollarTitle,
            ReportStrings.purchaseDollarMessage,
            ReportStrings.purchaseDollarAction,
            LayoutsId.PURCHASE_DOLLAR.getId()),
    BLUETOOTH_CONECTING(ReportDrawables.bluetoothIcon,
            ReportStrings.bluetoothConnectionTitle,
            LayoutsId.WAITING.getId()),
    /**
     * emptyText is passed explicitly as text2 because only the five-argument constructor can set
     * text3. The result matches the defaults apart from the action text.
     */
    BLUETOOTH_DISABLED(ReportDrawables.bluetoothIcon,
            ReportStrings.bluetoothDisabledTitle,
            ReportStrings.emptyText,
            ReportStrings.bluetoothDisabledAction,
            LayoutsId.CONFIRMATION.getId()),
    /**
     * Shares its title with BLUETOOTH_NOT_PAIRED below; the two differ only by icon, errorIcon
     * here and bluetoothIcon there.
     */
    BLUETOOTH_PAIRED_AND_NOT_CONNECTED(ReportDrawables
            .errorIcon, ReportStrings.bluetoothNotConnectedTitle,
            LayoutsId.CONFIRMATION.getId()),
    BLUETOOTH_NOT_PAIRED(ReportDrawables.bluetoothIcon,
            ReportStrings.bluetoothNotConnectedTitle,
            LayoutsId.CONFIRMATION.getId()),
    BLUETOOTH_NOT_FOUND(ReportDrawables.bluetoothIcon,
            ReportStrings.bluetoothNotFoundTitle,
            ReportStrings.bluetoothNotFoundMessage,
            LayoutsId.CONFIRMATION.getId()),
    CONFIG_ERROR(ReportDrawables.errorIcon,
            ReportStrings.configErrorTitle,
            ReportStrings.configErrorMessage,
            LayoutsId.CONFIRMATION.getId()),
    ERROR_NETWORK_CONECTION(ReportDrawables.errorIcon,
            ReportStrings.errorTitle,
            ReportStrings.networkConnectionMessage,
            LayoutsId.CONFIRMATION.getId()),
    /**
     * Reuses networkConnectionMessage as its second text, so it shows the same message as
     * ERROR_NETWORK_CONECTION under a different title.
     */
    NOT_INFO_DEVICE(ReportDrawables.errorIcon,
            ReportStrings.noDeviceInfoTitle,
            ReportStrings.networkConnectionMessage,
            LayoutsId.CONFIRMATION.getId()),
    ERROR_STATUS(ReportDrawables.errorIcon,
            ReportStrings.statusErrorTitle,
            LayoutsId.CONFIRMATION.getId()),
    INCOMPLETE_DATA_LOGIN(ReportDrawables.errorIcon,
            ReportStrings.incompleteDataTitle,
            ReportStrings.incompleteDataMessage,
            LayoutsId.CONFIRMATION.getId()),
    /**
     * Icon-and-layout constructor, so all three texts are emptyText. PURCHASE_CONFIRM below uses
     * the same layout and differs only in its icon.
     */
    PURCHASE_CONFIRMATION(ReportDrawables.appLogo,
            LayoutsId.PURCHASE_CONFIRMATION.getId()),
    DEVICE_BATTERY_LOW(ReportDrawables.errorIcon,
            ReportStrings.batteryLowTitle,
            ReportStrings.batteryLowMessage,
            LayoutsId.CONFIRMATION.getId()),
    /**
     * Same title and WAITING layout as BLUETOOTH_CONECTING. Only the icon, successIcon instead of
     * bluetoothIcon, separates the two.
     */
    BLUETOOTH_CONNECTED(ReportDrawables.successIcon,
            ReportStrings.bluetoothConnectionTitle,
            LayoutsId.WAITING.getId()),
    PERMISSIONS(ReportDrawables.errorIcon,
            ReportStrings.permissionsTitle,
            ReportStrings.permissionsMessage,
            LayoutsId.CONFIRMATION.getId()),
    /**
     * Same title and icon as PERMISSIONS; only the message text differs.
     */
    PERMISSIONS_SETTINGS(ReportDrawables.errorIcon,
            ReportStrings.permissionsTitle,
            ReportStrings.permissionsSettingsMessage,
            LayoutsId.CONFIRMATION.getId()),
    LOADING_TRANSACTIONS(ReportDrawables.connectionIcon,
            ReportStrings.loadingTransactionsTitle,
            ReportStrings.loadingTransactionsMessage,
            LayoutsId.WAITING.getId()),
    EMPTY_DATA_TRANS(ReportDrawables.errorIcon,
            ReportStrings.emptyTransactionsTitle,
            ReportStrings.emptyTransactionsMessage,
            LayoutsId.CONFIRMATION.getId()),
    PURCHASE_CONFIRM(ReportDrawables.purchaseConfirmIcon,
            LayoutsId.PURCHASE_CONFIRMATION.getId()),
    TIMEOUT(ReportDrawables.errorIcon,
            ReportStrings.errorTitle,
            ReportStrings.timeoutMessage,
            LayoutsId.CONFIRMATION.getId()),
    ANNULMENT_CONFIRMATION(ReportDrawables.confirmIcon,
            ReportStrings.annulmentConfirmationTitle,
            LayoutsId.CONFIRMATION.getId()),
    FIX_ERROR(ReportDrawables.connectionIcon,
            ReportStrings.fixErrorTitle,
            ReportStrings.fixErrorMessage,
            LayoutsId.WAITING.getId()),
    DEBT(ReportDrawables.connectionIcon,
            ReportStrings.debtTitle,
            ReportStrings.debtMessage,
            LayoutsId.WAITING.getId()),
    PAYMENT(ReportDrawables.connectionIcon,
            ReportStrings.paymentTitle,
            ReportStrings.paymentMessage,
            LayoutsId.WAITING.getId()),
    REGISTRATION(ReportDrawables.connectionIcon,
            ReportStrings.registrationTitle,
            ReportStrings.registrationMessage,
            LayoutsId.WAITING.getId()),
    ERROR_AMOUNT(ReportDrawables.errorIcon,
            ReportStrings.amountErrorTitle,
            ReportStrings.amountErrorMessage,
            LayoutsId.CONFIRMATION.getId()),
    CARD_REMOVED(ReportDrawables.errorIcon,
            ReportStrings.errorTitle,
            ReportStrings.cardRemovedMessage,
            LayoutsId.CONFIRMATION.getId()),
    CARD_READING_ERROR(ReportDrawables.errorIcon,
            ReportStrings.errorTitle,
            ReportStrings.cardReadingErrorMessage,
            LayoutsId.CONFIRMATION.getId()),
    TRANSACTION_CANCELED(ReportDrawables.errorIcon,
            ReportStrings.errorTitle,
            ReportStrings.transactionCanceledMessage,
            LayoutsId.CONFIRMATION.getId());
    /**
     * Content slots: text1 holds a title in every constant that passes one, text2 a message and
     * text3 an action text. Any slot a constant doesn't fill holds ReportStrings.emptyText.
     */
    private final int drawableId;
    private final int text1;
    private final int text2;
    private final int text3;
    private final int layout;

    /**
     * The only constructor that assigns fields; every overload below ends here. Every parameter is
     * an int, so the types don't check argument order in a constant: a title passed where the
     * layout belongs still compiles and lands in the wrong slot.
     */
    DialogContent(int drawableId, int text1, int text2, int text3, int layout){
        this.drawableId = drawableId;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.layout = layout;
    }

    // Los valores no indicados usan el icono por defecto y el texto vacio
    DialogContent(int layout) {
        this(ReportDrawables.defaultIcon, ReportStrings.emptyText, ReportStrings.emptyText,
                ReportStrings.emptyText, layout);
    }

    /**
     * Icon plus layout, with all texts empty, as used by PURCHASE_CONFIRMATION and
     * PURCHASE_CONFIRM.
     */
    DialogContent(int drawableId, int layout) {
        this(drawableId, ReportStrings.emptyText, ReportStrings.emptyText, ReportStrings.emptyText, layout);
    }

    /**
     * Icon, title and layout, leaving message and action empty, as in ERROR and
     * REGISTRATION_ERROR. With three int arguments only this overload matches.
     */
    DialogContent(int drawableId, int text1, int layout) {
        this(drawableId, text1, ReportStrings.emptyText, ReportStrings.emptyText, layout);
    }

    /**
     * Icon, title, message and layout, leaving only the action slot empty; most constants use this
     * form.
     */
    DialogContent(int drawableId, int text1, int text2, int layout) {
        this(drawableId, text1, text2, ReportStrings.emptyText, layout);
    }

    public final int getDrawableId() {
        return drawableId;
    }

    /**
     * Returns the raw int taken from LayoutsId.getId, not the LayoutsId constant itself.
     */
    public final int getLayout() {
        return layout;
    }

    public final int getText1() {
        return text1;
    }

    public final int getText2() {
        return text2;
    }

    /**
     * Returns emptyText for every constant except APP_NOT_VALID, PURCHASE_DOLLAR and
     * BLUETOOTH_DISABLED, the only ones built with a third text.
     */
    public final int getText3() {
        return text3;
    }


}
