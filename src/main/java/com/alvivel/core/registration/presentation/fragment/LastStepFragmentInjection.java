/*
 * Assigns a LocalDataSource straight into a LastStepFragment's coreDataSource field, with no
 * checks on either argument.
 */
package com.alvivel.core.registration.presentation.fragment;

import app.device.repository.LocalDataSource;

public final class LastStepFragmentInjection {
   public static void injectCoreDataSource(LastStepFragment instance, LocalDataSource coreDataSource) {
      instance.coreDataSource = coreDataSource;
   }
}
