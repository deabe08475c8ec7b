/*
 * Lazily looks up the hosting activity's default view model factory, so a view model requested
 * from a fragment is built the same way the activity would build it. FragmentViewModelLazyKt calls
 * invoke() only when the view model is first read, by which time the fragment must be attached.
 */
package com.alvivel.core.menu.closure.presentation.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the factory the activity returns from getDefaultViewModelProviderFactory(). It is paired with ActivityViewModelStore
 * when ClosureFragment resolves its view model.
 */
public final class ActivityViewModelProviderFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {


    final Fragment fragment;

    public ActivityViewModelProviderFactory(Fragment fragment) {
        // Passing 0 to the Lambda base sets its arity: invoke takes no arguments.
        super(0);
        this.fragment = fragment;

    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // not run before onAttach.
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

}
