/*
 * Hands out the closure menu ViewModel's fully qualified class name as a String, both statically
 * and through Provider.get. checkNotNullFromProvides throws if that name is null.
 */
package com.alvivel.core.menu.closure.presentation;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClosureMenuViewModelKeyProvider implements Provider<String> {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ClosureMenuViewModelNames.closureMenuViewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
