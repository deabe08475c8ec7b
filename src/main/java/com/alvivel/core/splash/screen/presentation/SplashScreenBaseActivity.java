package com.alvivel.core.splash.screen.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a;

import e.a.c.b_2;

/**
 * Base for SplashScreenActivity. It injects the activity once, after a context becomes available.
 */
public abstract class SplashScreenBaseActivity extends AppCompatActivity implements b_2 {
    private volatile a componentManager;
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
        // Registering in the constructor puts the listener in place before the activity receives
        // its context.
        registerInjectionListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e.a.b.c.c.a.a(this, super.getDefaultViewModelProviderFactory());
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
    public final Object e() {
        return getComponentManager().e();
    }

    /**
     * Gets the component manager, creating it lazily on first use.
     */
    public final a getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is ever created.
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
    protected a createComponentManager() {
        return new a(this);
    }

    /**
     * The injection logic, run only once.
     *
     * It is triggered via the listener registered in the constructor.
     */
    protected void inject() {
        // The flag turns later calls into no-ops, so injection runs at most once per instance.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component is not a SplashScreenInjector.
            SplashScreenInjector injector = (SplashScreenInjector) e();
            injector.inject((SplashScreenActivity) e.a.c.d_2.a(this));
        }
    }
}
