/*
 * Base activity that wires Hilt injection into ReportLastTransactionMenuActivity. A
 * context-available listener registered in the constructor triggers inject, which casts the
 * generated component, taken from a component manager created on first use, to the injector
 * interface and injects this activity. View model creation goes through a factory that Hilt wraps
 * around the default one.
 */
package com.alvivel.core.menu.report.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReportLastTransactionHiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    ReportLastTransactionHiltActivity() {
        setupHiltComponent();
    }

    private void setupHiltComponent() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag makes injection happen at most once, even if inject is called again by the
        // listener or by a subclass.
        if (!injected) {
            injected = true;
            ((ReportLastTransactionInjector) generatedComponent())
                    .injectReportLastTransaction(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is consulted first and the factory from super is kept as the fallback for
        // view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
