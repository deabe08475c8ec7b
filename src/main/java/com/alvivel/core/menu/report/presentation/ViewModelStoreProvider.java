/*
 * Zero-argument Kotlin function that returns the given activity's ViewModelStore when invoked.
 * ViewModelLazy uses it to keep the view model in that store, which ties the view model's life to
 * the activity.
 */
package com.alvivel.core.menu.report.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Class to provide a view model store for the view model.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
