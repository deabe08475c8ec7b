/*
 * Zero-argument function that returns the host activity's default ViewModelProvider.Factory, so a
 * fragment's lazy view model is created as the activity would create it and is shared with it. It
 * is invoked only when the view model is first read, so the fragment must be attached by then.
 */
package com.alvivel.core.management.presentation.fragments;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory>{
        final Fragment fragment;
        public FragmentViewModelFactoryProvider(Fragment component1) {
            super(0);
            this.fragment=component1;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            Fragment component1=fragment;
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            ComponentActivity requireActivity = component1.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            // The activity's factory, not the fragment's own, is used; for a Hilt base activity
            // this is the wrapped factory.
            ViewModelProvider.Factory factory = requireActivity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }
