/*
 * Supplies the PurchaseViewModel class name both as a static call and as a javax.inject Provider,
 * throwing if the key comes back null.
 */
package com.alvivel.core.menu.purchase.presentation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseViewModelKeyModule implements Provider<String> {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(PurchaseViewModelKeys.viewModelClassName());
  }

  @Override
  public String get() {
    return provideViewModelKey();
  }
}
