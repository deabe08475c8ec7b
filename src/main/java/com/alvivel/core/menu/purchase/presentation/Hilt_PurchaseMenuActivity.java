package com.alvivel.core.menu.purchase.presentation;

import android.content.Context;

import androidx.lifecycle.l0;

import dagger.hilt.android.internal.managers.a;

/**
 * Base for PurchaseMenuActivity that creates its component manager lazily and runs injection
 * exactly once.
 */
public abstract class Hilt_PurchaseMenuActivity extends androidx.appcompat.app.e_2 implements e.a.c.b_2 {

    private volatile a componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_PurchaseMenuActivity() {
        super();
        // The listener is registered in the constructor so it is in place before the first context
        // callback fires.
        registerInjectionListener();
    }

    // Injects the activity as soon as a context is available.
    private void registerInjectionListener() {
        q(new androidx.activity.d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    public final a getComponentManager() {
        // Double-checked locking; the volatile field makes the one created manager visible to
        // every thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a createComponentManager() {
        return new a(this);
    }

    protected void inject() {
        // The flag keeps injection to a single run even if the listener fires again.
        if (!injected) {
            injected = true;
            ((PurchaseMenuActivityInjector) e())
                    .injectPurchaseMenuActivity((PurchaseMenuActivity) e.a.c.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public l0.b_2 k() {
        return e.a.b.c.c.a.a(
                this, super.k());
    }
}
