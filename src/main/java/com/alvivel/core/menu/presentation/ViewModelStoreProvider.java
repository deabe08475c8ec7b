/*
 * Returns the activity's ViewModelStore when invoked, so ViewModelLazy keeps MenuViewModel in that
 * store; the call waits until the view model is first requested.
 */
package com.alvivel.core.menu.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity $activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      return this.$activity.getViewModelStore();
   }
}
