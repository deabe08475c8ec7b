package com.alvivel.core.transaction.presentation;

/**
 * Injector for TransactionActivity, implemented by the activity component and called once from
 * the activity's inject().
 */
public interface TransactionInjector {
    void onTransactionActivity(TransactionActivity activity);
}
