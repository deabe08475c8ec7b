/*
 * Zero-argument Kotlin function that hands ViewModelLazy the activity's ViewModelStore, where the
 * view model is kept across configuration changes.
 */
package com.alvivel.core.menu.parameteres.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        // The Kotlin non-null check turns a null store into an exception naming viewModelStore,
        // rather than letting null reach the lazy delegate.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
    final ComponentActivity activity;
}
