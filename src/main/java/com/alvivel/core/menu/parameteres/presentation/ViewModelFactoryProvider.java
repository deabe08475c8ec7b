/*
 * Zero-argument Kotlin function that returns the given activity's current default ViewModel
 * factory each time it is invoked. ViewModelLazy calls it when first creating the view model.
 */
package com.alvivel.core.menu.parameteres.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
    final ComponentActivity activity;
}
