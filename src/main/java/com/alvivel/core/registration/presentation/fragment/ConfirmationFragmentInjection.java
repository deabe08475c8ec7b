/*
 * Assigns a LocalDataSource straight into a ConfirmationFragment's coreDataSource field, with no
 * checks on either argument.
 */
package com.alvivel.core.registration.presentation.fragment;

import app.device.repository.LocalDataSource;

public final class ConfirmationFragmentInjection {
   public static void injectCoreDataSource(ConfirmationFragment instance, LocalDataSource coreDataSource) {
      instance.coreDataSource = coreDataSource;
   }
}
