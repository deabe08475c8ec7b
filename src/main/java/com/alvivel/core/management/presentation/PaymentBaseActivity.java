/*
 * Base class that wires Hilt field injection for PaymentManagementActivity. A listener registered
 * in the constructor calls inject when the context is available, and inject runs at most once per
 * instance. The component comes from a lazily created ActivityComponentManager and is cast to
 * PaymentManagementActivityInjector. The default ViewModel factory is wrapped by Hilt, and the
 * ActivityViewModelFactoryProvider supplies that wrapped factory.
 */
package com.alvivel.core.management.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class  PaymentBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so other threads see the manager only after it is fully constructed.
     */
    private volatile ActivityComponentManager componentManager ;
    private final Object componentLock = new Object();
    /**
     * Set on the first inject call, so any later call skips injection.
     */
    private boolean injected=false;
    PaymentBaseActivity() {
        super();
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @NonNull
    public final ActivityComponentManager getComponentManager(){
        // The check is repeated inside the lock, so concurrent first calls still create only one
        // manager.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager =createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Injection needs the component, which is built only on first use through
        // getComponentManager.
        if (!injected) {
            injected = true;
            ((PaymentManagementActivityInjector) this.generatedComponent()).injectPaymentManagementActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // PaymentManagementActivity's ViewModelLazy reaches this through
        // ActivityViewModelFactoryProvider.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
