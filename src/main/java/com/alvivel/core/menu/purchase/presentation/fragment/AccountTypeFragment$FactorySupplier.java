package com.alvivel.core.menu.purchase.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0;

import g.a0.b.a;

/**
 * Uses the activity's default factory, matching the activity-level store from the store supplier.
 */
public final class AccountTypeFragment$FactorySupplier extends g.a0.c.m<l0.b_2> implements a<l0.b_2> {
  final Fragment $receiver;

  public AccountTypeFragment$FactorySupplier(Fragment $receiver) {
    super(0);
    this.$receiver = $receiver;
  }

  @Override
  public final l0.b_2 b() {
    ComponentActivity activity = this.$receiver.v1();
    g.a0.c.l_2.b(activity, "requireActivity()");
    // The factory and the store must come from the same activity, or one ViewModel scope would be
    // split across two.
    l0.b_2 factory = activity.k();
    g.a0.c.l_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }
}
