/*
 * Zero-argument function that returns the hosting activity's ViewModelStore, so a ViewModel looked
 * up through it is shared by every fragment of that activity that uses the same store.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountTypeFragment$ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  final Fragment $receiver;

  public AccountTypeFragment$ViewModelStoreSupplier(Fragment $receiver) {
    super(0);
    this.$receiver = $receiver;
  }

  @Override
  public final ViewModelStore invoke() {
    // Throws IllegalStateException when the fragment is detached, so the store can only be
    // resolved while it is attached.
    ComponentActivity activity = this.$receiver.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ViewModelStore store = activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
    return store;
  }
}
