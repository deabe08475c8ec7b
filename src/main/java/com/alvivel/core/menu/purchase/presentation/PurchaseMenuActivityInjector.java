/*
 * Contract the activity component fulfils; Hilt_PurchaseMenuActivity casts its component to it.
 */
package com.alvivel.core.menu.purchase.presentation;

public interface PurchaseMenuActivityInjector {
  void injectPurchaseMenuActivity(PurchaseMenuActivity purchaseMenuActivity);
}
