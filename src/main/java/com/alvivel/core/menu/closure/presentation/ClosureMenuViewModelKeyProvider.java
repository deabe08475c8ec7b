package com.alvivel.core.menu.closure.presentation;

import e.b.e_2;

public final class ClosureMenuViewModelKeyProvider implements f.a.a {
  /**
   * The key is derived from the name in ClosureMenuViewModelNames, so changing that string changes
   * the key.
   */
  public static String viewModelKey() {
    return e_2.d(ClosureMenuViewModelNames.closureMenuViewModelClassName());
  }
}
