/*
 * Zero-argument function that returns the host activity's ViewModelStore, so view models requested
 * by the fragment live in the activity scope and are shared with the activity. The store is
 * resolved only on invocation.
 */
package com.alvivel.core.management.presentation.fragments;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Fragment fragment;
        public FragmentViewModelStoreProvider(Fragment component1) {
            super(0);
            this.fragment=component1;
        }

        @Override
        public final ViewModelStore invoke() {
            Fragment component1= fragment;
            // This throws IllegalStateException if the fragment is detached when the view model is
            // first read.
            ComponentActivity requireActivity = component1.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            // Using the activity's store rather than the fragment's keeps the view model alive
            // after this fragment's view is destroyed.
            ViewModelStore requireActivity1 = requireActivity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity1, "requireActivity().viewModelStore");
            return requireActivity1;
        }
    }
