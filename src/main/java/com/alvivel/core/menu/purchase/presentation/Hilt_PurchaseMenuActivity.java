/*
 * Base activity that gives PurchaseMenuActivity its dependencies through Hilt. The constructor
 * registers a context-available listener, so inject() runs when the activity first gets a context.
 * inject() looks up the activity component from a lazily created ActivityComponentManager, casts
 * it to PurchaseMenuActivityInjector and hands it the subclass. The same component backs the
 * default ViewModel factory, so ViewModels requested through this activity go through Hilt's
 * factory wrapped around the standard one.
 */
package com.alvivel.core.menu.purchase.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PurchaseMenuActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Created on first use by getComponentManager; volatile so the double-checked lock publishes
     * the fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Lets inject() act only on its first call; later calls return at once.
     */
    private boolean injected = false;

    Hilt_PurchaseMenuActivity() {
        super();
        registerInjectionListener();
    }

    // Injects the activity as soon as a context is available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked read skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from both creating one.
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
        // The flag is set before injecting, so a re-entrant call during injection does nothing;
        // the casts hold only when this is a PurchaseMenuActivity and the component implements
        // PurchaseMenuActivityInjector.
        if (!injected) {
            injected = true;
            ((PurchaseMenuActivityInjector) generatedComponent())
                    .injectPurchaseMenuActivity((PurchaseMenuActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware ViewModels are built from the activity component, and any others fall back to
        // the superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
