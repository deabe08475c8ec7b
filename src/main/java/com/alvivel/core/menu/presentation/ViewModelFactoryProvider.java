/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked; MenuActivity hands it to
 * ViewModelLazy, which calls it only when the view model is first created.
 */
package com.alvivel.core.menu.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final ComponentActivity $activity;

   public ViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.$activity.getDefaultViewModelProviderFactory();
   }
}
