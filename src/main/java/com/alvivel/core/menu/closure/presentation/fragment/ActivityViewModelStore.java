package com.alvivel.core.menu.closure.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0;

import g.a0.b.a;
import g.a0.c.l_2;
import g.a0.c.m;

/**
 * Supplies the activity's view model store, so ClosureFragment gets a ClosureMenuViewModel shared
 * with the activity.
 */
public final class ActivityViewModelStore extends m<m0> implements a<m0> {


    final Fragment fragment;


    public ActivityViewModelStore( Fragment fragment) {
        super(0);
        this.fragment = fragment;

    }

    @Override
    public final m0 b() {
        ComponentActivity activity = this.fragment.v1();
        l_2.b(activity, "requireActivity()");
        m0 store = activity.n();
        l_2.b(store, "requireActivity().viewModelStore");
        return store;
    }


}
