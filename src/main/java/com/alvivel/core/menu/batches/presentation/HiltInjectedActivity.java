/*
 * Gives BatchesActivity its Hilt component and injection. The constructor registers a
 * context-available listener that calls inject. inject gets the generated component lazily through
 * getComponentManager and injects the activity once, guarded by the injected flag. View models
 * requested through the default factory come from Hilt's activity factory, which wraps the
 * superclass factory.
 */
package com.alvivel.core.menu.batches.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Base activity that injects BatchesActivity once its context becomes available.
public abstract class HiltInjectedActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Guards creation of componentManager so that concurrent first callers build only one manager.
     */
    private final Object componentLock = new Object();
    /**
     * Declared volatile so the double-checked read outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so repeated context callbacks inject at most once.
     */
    private boolean injected;

    HiltInjectedActivity() {
        // Registered in the constructor so the listener is in place before the activity's creation
        // sends the context-available event.
        registerInjectListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltInjectedActivity.this.inject();
            }
        });
    }

    /**
     * Overridable hook that getComponentManager calls at most once, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the injector call, so a failed injection is not retried by a
        // later call.
        if (!this.injected) {
            this.injected = true;
            ((BatchesActivityInjector) generatedComponent()).injectActivity((BatchesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory so that Hilt view models can be built with injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
