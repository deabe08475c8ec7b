/*
 * Names the purchase screen layouts as int constants; three come from this module's R.layout and
 * one from the presentation module.
 */
package com.alvivel.core.menu.purchase.presentation;

/**
 * Layouts of the purchase screens.
 */
public final class PurchaseLayoutIds {
    public static final int fragmentContainer = R.layout.purchase_fragment_container;
    public static final int purchaseContainer = R.layout.purchase_container;
    public static final int purchaseGuidelines = R.layout.purchase_account_type;
    /**
     * This id comes from the app.presentation module's R class, not from this module's own R.
     */
    public static final int dialogLayout = app.presentation.R.layout.dialog_text_with_icon_toast;
}
