package com.alvivel.core.registration.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import g.a0.b.Function0;
import g.a0.c.m;

/**
 * Takes the view model store from the activity returned by v1(), not from the fragment's own
 * store.
 */
public final class SelectStateFragment$ViewModelStoreProvider extends m<androidx.lifecycle.m0> implements Function0<androidx.lifecycle.m0> {
   final Fragment fragment;

   public SelectStateFragment$ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final androidx.lifecycle.m0 invoke() {
      // The fragment must be attached when this runs, since the activity is read at call time.
      ComponentActivity activity = this.fragment.v1();
      androidx.lifecycle.m0 store = activity.n();
      return store;
   }
}
