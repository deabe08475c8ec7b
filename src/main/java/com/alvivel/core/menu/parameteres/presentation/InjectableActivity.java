/*
 * Base activity that performs Hilt member injection once, as soon as the activity's context
 * becomes available. The constructor registers that listener. inject then fetches the activity
 * component from a lazily built component manager, casts it to ParametersMenuActivityInjector and
 * hands itself over as a ParametersMenuActivity. The default ViewModel factory is wrapped with
 * Hilt's activity factory.
 */
package com.alvivel.core.menu.parameteres.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread skipping the lock in getComponentManager sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Set before the injection call, so any later context callback skips it.
     */
    private boolean injected = false;

    InjectableActivity() {
        addInjectionListener();
    }

    private void addInjectionListener() {
        // The callback runs during super.onCreate, so subclass fields are filled before the rest
        // of the subclass's onCreate runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    final public ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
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
        if (!injected) {
            injected = true;
            ((ParametersMenuActivityInjector) generatedComponent()).injectActivity(
                    ((ParametersMenuActivity) UnsafeCasts.unsafeCast(this)));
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
