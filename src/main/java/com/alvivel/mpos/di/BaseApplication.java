/*
 * Application base that owns a component manager whose supplier builds ApplicationComponent with
 * this application as its context module.
 */
package com.alvivel.mpos.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return ApplicationComponent.builder().contextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injection runs before Application.onCreate and before any subclass onCreate body resumes, so
     * BBPOSApplication's fields are set by the time it uses them. The cast assumes the component
     * implements BBPOSApplicationInjector and that this is a BBPOSApplication.
     */
    @Override
    public void onCreate() {
        ((BBPOSApplicationInjector) generatedComponent()).inject((BBPOSApplication) UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }
}
