package com.alvivel.core.management.presentation.fragments;

/**
 * The object from e() is cast to this so PaymentInjectingFragment can inject once.
 */
public interface PaymentFragmentComponent {
  void injectPaymentFragment(PaymentFragment fragment);
}
