/*
 * Maps each dialog type to one icon id from ReportDrawables, which getDrawableId returns. Several
 * types share an icon: ERROR, ERROR2, LOW_BATTERY and WARNING use errorIcon, while SUCCESS, INFO
 * and LOADING use successIcon. The icon alone therefore can't tell these types apart.
 */
package com.alvivel.core.presentation.domain;

import app.ui.util.ReportDrawables;

/**
 * Tipo de los dialogos a mostrar
 */
public enum DialogType {
    SUCCESS(ReportDrawables.successIcon),
    ERROR(ReportDrawables.errorIcon),
    ERROR2(ReportDrawables.errorIcon),
    LOW_BATTERY(ReportDrawables.errorIcon),
    WARNING(ReportDrawables.errorIcon),
    BLUETOOTH(ReportDrawables.bluetoothIcon),
    CONNECTION(ReportDrawables.connectionIcon),
    INFO(ReportDrawables.successIcon),
    USER(ReportDrawables.userIcon),
    LOGOUT(ReportDrawables.logoutIcon),
    SEND_TRANSACTION(ReportDrawables.sendTransactionIcon),
    LOADING(ReportDrawables.successIcon);

    private final int drawableId;

    DialogType(int drawableId) {
        this.drawableId = drawableId;
    }

    public final int getDrawableId() {
        return drawableId;
    }

}
