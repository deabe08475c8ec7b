/*
 * Base of AuthenticationActivity that links it to its Hilt component. The component manager is
 * created lazily under a lock, and generatedComponent reads it through that manager. When the
 * activity first gets a context, the listener casts the component to
 * AuthenticationActivityInjector and injects the activity once. The view model factory is wrapped
 * so Hilt view models can be created.
 */
package com.alvivel.core.authentication.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AuthenticationActivity that creates its component manager lazily and injects the
 * activity once, as soon as a context is available.
 */
public abstract class Hilt_AuthenticationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile so a thread that reads the field outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Guards inject so the activity's fields are set only once, whatever calls it.
     */
    private boolean injected = false;

    Hilt_AuthenticationActivity() {
        super();
        // The listener fires when the activity's context becomes available, so fields are injected
        // before subclass code in onCreate uses them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second stops two threads
        // from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable, so a subclass can supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the inject call, so a nested call to inject sees true and does nothing.
            injected = true;
            ((AuthenticationActivityInjector) generatedComponent())
                    .inject((AuthenticationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected constructors are built by Hilt,
        // with the default factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
