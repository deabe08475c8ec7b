/*
 * Wires Hilt injection into SplashScreenActivity. The constructor registers a context-available
 * listener that calls inject, which asks the lazily built ActivityComponentManager for its
 * component, casts it to SplashScreenInjector and injects this activity once. View models obtained
 * through the default factory are routed through the Hilt activity factory.
 */
package com.alvivel.core.splash.screen.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SplashScreenBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unsynchronized first null check in getComponentManager see a fully built
     * manager published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Whether we've injected yet.
     */
    private boolean injected = false;

    /**
     * Registers the listener that triggers {@link #inject()} once a context is available.
     */
    SplashScreenBaseActivity() {
        super();
        registerInjectionListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    SplashScreenBaseActivity.this.inject();
                }
            });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Gets the component manager, creating it lazily on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The injection logic, run only once.
     *
     * It is triggered via the listener registered in the constructor.
     */
    protected void inject() {
        // The flag stops a second injection if the listener fires again, and because it is set
        // before injecting, an inject that throws is not retried.
        if (!injected) {
            injected = true;
            SplashScreenInjector injector = (SplashScreenInjector) generatedComponent();
            // This object must actually be a SplashScreenActivity, and any other subclass fails
            // here with ClassCastException.
            injector.inject((SplashScreenActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
