/*
 * Base class that wires Hilt field injection for ManagementErrorReportActivity. The constructor
 * registers a context-available listener that calls inject. inject gets the component from an
 * ActivityComponentManager that is created lazily and only once, then hands the activity to
 * ErrorReportActivityInjector. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories, so view models can receive injected dependencies.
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

public abstract class ErrorReportBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager ;
    private final Object componentLock = new Object();
    /**
     * Guards against a second injection if the context-available callback fires again.
     */
    private boolean injected=false;
    ErrorReportBaseActivity() {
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
        // Double-checked locking: the unlocked read avoids the lock once the manager exists, and
        // the second check inside the lock stops two threads from creating two managers.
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
        // The flag is set before injecting, so a re-entrant call during injection does nothing.
        if (!injected) {
            injected = true;
            ((ErrorReportActivityInjector) this.generatedComponent()).injectErrorReportActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models created through it go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
