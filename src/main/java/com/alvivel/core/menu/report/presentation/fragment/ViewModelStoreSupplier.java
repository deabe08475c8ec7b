package com.alvivel.core.menu.report.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import g.a0.b.a;
import g.a0.c.l_2;
import g.a0.c.m;

/**
 * Supplies the activity's ViewModelStore, so the view model is kept at activity scope and is
 * shared by fragments of the same activity.
 */
public final class ViewModelStoreSupplier extends m<ViewModelStore> implements a<ViewModelStore> {
    final Fragment $this_activityViewModels;

    public ViewModelStoreSupplier(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelStore b() {
        ComponentActivity activity = this.$this_activityViewModels.v1();
        l_2.b(activity, "requireActivity()");
        ViewModelStore store = activity.n();
        l_2.b(store, "requireActivity().viewModelStore");
        return store;
    }
}
