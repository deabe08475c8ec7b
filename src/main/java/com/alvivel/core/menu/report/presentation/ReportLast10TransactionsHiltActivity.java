/*
 * Base activity that wires Hilt injection into the last-ten-transactions menu activity. The
 * constructor registers a listener that calls inject once the activity's context becomes
 * available, which ComponentActivity signals during onCreate. inject takes the generated component
 * from a lazily built component manager, casts it to the injector interface and passes this
 * activity to it. The default view model factory is wrapped so that Hilt-provided view models can
 * be created.
 */
package com.alvivel.core.menu.report.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReportLast10TransactionsHiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; inject assumes this instance
     * is a ReportLast10TransactionsMenuActivity.
     */
    ReportLast10TransactionsHiltActivity() {
        setupHiltComponent();
    }
    private void setupHiltComponent() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field creates a single manager even when several
        // threads make the first call together.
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
        if (!injected) {
            injected = true;
            ((ReportLast10TransactionsInjector) generatedComponent())
                    .injectReportLast10Transactions(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
