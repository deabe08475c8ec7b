/*
 * Base activity that injects RegistrationActivity once it has a context. The constructor registers
 * a listener that calls inject(). inject() fetches the component from a manager built once under
 * componentLock, casts it to RegistrationInjector and passes itself as a RegistrationActivity, so
 * the instance must be one. The default view-model factory is routed through the same component.
 */
package com.alvivel.core.registration.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile so that the unlocked first check in getComponentManager sees a fully built manager
     * when another thread published it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock;

    private boolean injected;

    InjectableActivity(){
        super();

        this.componentLock = new Object();
        this.setupInjection();
    }

    // Injects dependencies as soon as the activity has a context.
    private void setupInjection(){
        this.addOnContextAvailableListener((OnContextAvailableListener )(new OnContextAvailableListener(){
            @Override
            public void onContextAvailable(Context context){
                InjectableActivity.this.inject();
            }
        }));
    }

    public final ActivityComponentManager getComponentManager(){
        if(this.componentManager == null){
            synchronized(this.componentLock){
                // Checked again under the lock because another thread may have built the manager
                // between the first check and taking the lock; this keeps createComponentManager
                // to one call.
                if(this.componentManager == null){
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void inject(){
        if(!this.injected){
            // Set before the injector call, so later calls return early even if this injection
            // throws.
            this.injected = true;

            ((RegistrationInjector)this.generatedComponent()).injectActivity((RegistrationActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent(){
        return this.getComponentManager().generatedComponent();
    }

    /**
     * This wraps the default factory from super.getDefaultViewModelProviderFactory(). RegistrationActivity's view model gets it
     * through getDefaultViewModelProviderFactory().
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
