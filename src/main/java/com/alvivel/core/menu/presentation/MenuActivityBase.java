/*
 * Base activity that builds one component manager on demand and uses the component it yields to
 * inject the MenuActivity subclass at most once, as soon as a context is available. The
 * constructor registers a context listener. That listener calls injectMenuActivity, which reaches
 * generatedComponent through getComponentManager and casts the result to MenuActivityInjector.
 * View model creation goes through the library's activity factory, which wraps the superclass
 * default.
 */
package com.alvivel.core.menu.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MenuActivityBase extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set before inject runs, so any later call of injectMenuActivity does nothing.
     */
    private boolean injected = false;

    MenuActivityBase() {
        registerInjectionCallback();
    }

    // Injects the activity once a context becomes available.
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMenuActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock so two threads that both saw null create only one
                // manager.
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

    protected void injectMenuActivity() {
        if (!injected) {
            injected = true;
            ((MenuActivityInjector) generatedComponent()).inject((MenuActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
