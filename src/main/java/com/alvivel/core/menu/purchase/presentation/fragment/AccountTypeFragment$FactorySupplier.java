/*
 * Zero-argument function that, each time it is invoked, returns the hosting activity's default
 * ViewModel factory, so a ViewModel built through it uses the activity's factory rather than the
 * fragment's own.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountTypeFragment$FactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  final Fragment $receiver;

  public AccountTypeFragment$FactorySupplier(Fragment $receiver) {
    super(0);
    this.$receiver = $receiver;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    // requireActivity throws IllegalStateException when the fragment has no activity, so invoke
    // must only run while the fragment is attached.
    ComponentActivity activity = this.$receiver.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }
}
