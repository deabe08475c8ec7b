/*
 * Returns the fully qualified PurchaseViewModel class name as a fixed string key.
 */
package com.alvivel.core.menu.purchase.presentation;

public final class PurchaseViewModelKeys {
  public static String viewModelClassName() {
    return "com.alvivel.core.menu.purchase.presentation.PurchaseViewModel";
  }
}
