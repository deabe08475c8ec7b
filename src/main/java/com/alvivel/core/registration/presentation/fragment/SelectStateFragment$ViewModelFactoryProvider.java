package com.alvivel.core.registration.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the view model factory from the activity returned by requireActivity(), matching the store chosen by
 * the store provider.
 */
public final class SelectStateFragment$ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment fragment;

   public SelectStateFragment$ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      return activity.getDefaultViewModelProviderFactory();
   }
}
