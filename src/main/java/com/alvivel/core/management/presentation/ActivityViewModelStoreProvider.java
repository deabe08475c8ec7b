/*
 * Zero-argument function that returns the activity's ViewModelStore, so a ViewModelLazy keeps its
 * view model in that activity's scope.
 */
package com.alvivel.core.management.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;
    public ActivityViewModelStoreProvider(ComponentActivity component1) {
        super(0);
        this.activity=component1;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is fetched when this is invoked, not when the provider is built during field
        // initialization, and the result is checked for non-null before it is returned.
        ViewModelStore store=this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
