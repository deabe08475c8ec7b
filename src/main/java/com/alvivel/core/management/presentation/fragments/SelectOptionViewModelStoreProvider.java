/*
 * Supplies the activity's ViewModelStore to SelectOptionFragment's lazy lookup, which scopes the
 * ViewModel to the activity and shares it with the other fragments there.
 */
package com.alvivel.core.management.presentation.fragments;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectOptionViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public SelectOptionViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is looked up on every call, and the call throws if the fragment has no
        // activity.
        ComponentActivity activity = this.fragment.requireActivity();
        return activity.getViewModelStore();
    }
}
