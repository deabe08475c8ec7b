package com.alvivel.core.registration.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the view model store from the activity returned by requireActivity(), not from the fragment's own
 * store.
 */
public final class SelectStateFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment fragment;

   public SelectStateFragment$ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      // The fragment must be attached when this runs, since the activity is read at call time.
      ComponentActivity activity = this.fragment.requireActivity();
      return activity.getViewModelStore();
   }
}
