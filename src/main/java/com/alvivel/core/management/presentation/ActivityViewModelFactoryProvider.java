/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, so the
 * ViewModelLazy in PaymentManagementActivity fetches it only when the view model is first read.
 */
package com.alvivel.core.management.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity activity;
        public ActivityViewModelFactoryProvider(ComponentActivity component1) {
            super(0);
            this.activity =component1;
        }

        /**
         * The factory is fetched anew on each call; in the base activities it is the Hilt-wrapped
         * factory.
         */
        @Override public final ViewModelProvider.Factory invoke() { return this.activity.getDefaultViewModelProviderFactory(); }
    }
