package com.alvivel.core.registration.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import g.a0.b.Function0;
import g.a0.c.m;

/**
 * Takes the view model factory from the activity returned by v1(), matching the store chosen by
 * the store provider.
 */
public final class SelectStateFragment$ViewModelFactoryProvider extends m<androidx.lifecycle.l0.b_2> implements Function0<androidx.lifecycle.l0.b_2> {
   final Fragment fragment;

   public SelectStateFragment$ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final androidx.lifecycle.l0.b_2 invoke() {
      ComponentActivity activity = this.fragment.v1();
      androidx.lifecycle.l0.b_2 factory = activity.k();
      return factory;
   }
}
