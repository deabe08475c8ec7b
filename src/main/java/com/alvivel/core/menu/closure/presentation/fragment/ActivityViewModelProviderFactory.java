package com.alvivel.core.menu.closure.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0;

import g.a0.b.a;
import g.a0.c.l_2;
import g.a0.c.m;

/**
 * Supplies the factory the activity returns from k(). It is paired with ActivityViewModelStore
 * when ClosureFragment resolves its view model.
 */
public final class ActivityViewModelProviderFactory extends m<l0.b_2> implements a<l0.b_2> {


    final Fragment fragment;

    public ActivityViewModelProviderFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;

    }

    @Override
    public final l0.b_2 b() {
        ComponentActivity activity = this.fragment.v1();
        l_2.b(activity, "requireActivity()");
        l0.b_2 factory = activity.k();
        l_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

}
