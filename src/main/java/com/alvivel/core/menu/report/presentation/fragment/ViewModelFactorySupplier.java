package com.alvivel.core.menu.report.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import g.a0.b.a;
import g.a0.c.l_2;
import g.a0.c.m;

/**
 * Supplies the ViewModelProvider.Factory taken from the activity. Together with
 * ViewModelStoreSupplier, the view model is created and stored at activity scope.
 */
public final class ViewModelFactorySupplier extends m<ViewModelProvider.Factory> implements a<ViewModelProvider.Factory> {
    final Fragment $this_activityViewModels;

    public ViewModelFactorySupplier(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory b() {
        ComponentActivity activity = this.$this_activityViewModels.v1();
        l_2.b(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.k();
        l_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
