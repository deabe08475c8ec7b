package com.alvivel.core.menu.purchase.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0;

import g.a0.b.a;

/**
 * Supplies the host activity's store, so the ViewModel outlives this fragment and is scoped to the
 * activity.
 */
public final class AccountTypeFragment$ViewModelStoreSupplier extends g.a0.c.m<m0> implements a<m0> {
  final Fragment $receiver;

  public AccountTypeFragment$ViewModelStoreSupplier(Fragment $receiver) {
    super(0);
    this.$receiver = $receiver;
  }

  @Override
  public final m0 b() {
    // requireActivity throws if the fragment is not attached at the moment the store is requested.
    ComponentActivity activity = this.$receiver.v1();
    g.a0.c.l_2.b(activity, "requireActivity()");
    m0 store = activity.n();
    g.a0.c.l_2.b(store, "requireActivity().viewModelStore");
    return store;
  }
}
