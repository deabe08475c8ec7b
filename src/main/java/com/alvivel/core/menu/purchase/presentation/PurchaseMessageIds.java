package com.alvivel.core.menu.purchase.presentation;

/**
 * Messages shown when leaving the purchase is not allowed yet.
 */
public final class PurchaseMessageIds {
    public static final int signatureTitle = R.string.p_signature_title;
    public static final int signatureMessage = R.string.p_signature_message;
    public static final int transactionActiveTitle = R.string.p_transaction_active_title;
    public static final int transactionActiveMessage = R.string.p_transaction_active_message;
}
