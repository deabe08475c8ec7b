/*
 * The generated component is cast to this so PaymentBaseActivity can inject
 * PaymentManagementActivity.
 */
package com.alvivel.core.management.presentation;

public interface PaymentManagementActivityInjector {
    void injectPaymentManagementActivity(PaymentManagementActivity paymentManagementActivity);
}
