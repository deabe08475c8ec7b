/*
 * Supplies the activity's default ViewModelProvider.Factory to the fragment's view model lazy, so
 * the view model is built with the same factory as activity-scoped ones. invoke runs when the lazy
 * is first read. It throws IllegalStateException from requireActivity if the fragment is not
 * attached.
 */
package com.alvivel.core.menu.report.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_activityViewModels;

    public ViewModelFactorySupplier(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ComponentActivity activity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
