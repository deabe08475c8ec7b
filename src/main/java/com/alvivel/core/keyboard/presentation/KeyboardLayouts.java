/*
 * Holds the layout resource ID that KeyboardBinding.inflate passes to the inflater.
 */
package com.alvivel.core.keyboard.presentation;

import androidx.annotation.LayoutRes;

public final class KeyboardLayouts {
  @LayoutRes
  public static final int keyboardLayoutId = 2131558444;
}
