/*
 * Names the dialog layout ids from LayoutIds so DialogContent can pick one per constant; getId
 * returns the stored int unchanged.
 */
package com.alvivel.core.presentation.domain;

import app.ui.util.LayoutIds;

public enum LayoutsId {
   WAITING(LayoutIds.waitingDialog), CONFIRMATION(LayoutIds.confirmationDialog),
   PURCHASE_DOLLAR(LayoutIds.purchaseDollarDialog),
   PURCHASE_CONFIRMATION(LayoutIds.purchaseConfirmationDialog),
   UPDATE_APP(LayoutIds.updateAppDialog);
    private final int id;

    LayoutsId(int id) {
        this.id = id;
    }

    public final int getId() {return id;}
}
