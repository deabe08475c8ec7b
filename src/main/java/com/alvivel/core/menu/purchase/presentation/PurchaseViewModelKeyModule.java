package com.alvivel.core.menu.purchase.presentation;

import f.a.a;

public final class PurchaseViewModelKeyModule implements a {
  public static String provideViewModelKey() {
    // The key comes from the class name, so it changes whenever PurchaseViewModel is moved.
    return e.b.e_2.d(PurchaseViewModelKeys.viewModelClassName());
  }
}
