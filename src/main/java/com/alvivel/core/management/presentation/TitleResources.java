/*
 * Holds a single string resource ID; the annotation lets lint check that it is used where a string
 * resource is expected.
 */
package com.alvivel.core.management.presentation;

import androidx.annotation.StringRes;

public final class TitleResources {
  @StringRes
  public static final int titleStringId = 2132017569;
}
