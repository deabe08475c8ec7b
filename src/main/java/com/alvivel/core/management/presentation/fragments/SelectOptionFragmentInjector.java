package com.alvivel.core.management.presentation.fragments;

import app.device.repository.LocalDataSource;

public final class SelectOptionFragmentInjector {
  public static void injectFactory(SelectOptionFragment instance,
      LocalDataSource coreDataSource) {
    // Writes the field directly, so coreDataSource must be visible within this package.
    instance.coreDataSource = coreDataSource;
  }
}
