/*
 * Returns ManagementActViewModel's fully qualified class name as a fixed string, which
 * ViewModelKeyProvider returns as a key.
 */
package com.alvivel.core.management.presentation;

public final class ViewModelNames {
  public static String viewModelClassName() {
    return "com.alvivel.core.management.presentation.ManagementActViewModel";
  }
}
