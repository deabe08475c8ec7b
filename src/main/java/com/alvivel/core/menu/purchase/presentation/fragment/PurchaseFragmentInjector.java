/*
 * Contract the fragment component fulfils; Hilt_PurchaseFragment casts its component to it to
 * inject PurchaseFragment.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

public interface PurchaseFragmentInjector {
  void injectPurchaseFragment(PurchaseFragment purchaseFragment);
}
