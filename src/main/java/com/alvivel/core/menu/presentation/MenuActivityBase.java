package com.alvivel.core.menu.presentation;

import android.content.Context;

import androidx.appcompat.app.e_2;
import androidx.lifecycle.l0;

import dagger.hilt.android.internal.managers.a;

import e.a.c.b_2;

/**
 * Lazily creates one component manager and injects the activity the first time the registered
 * context callback runs.
 */
public abstract class MenuActivityBase extends e_2
        implements b_2 {
    private volatile a componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    MenuActivityBase() {
        registerInjectionCallback();
    }

    // Injects the activity once a context becomes available.
    private void registerInjectionCallback() {
        q(new androidx.activity.d.b_2() {
            @Override
            public void a(Context context) {
                injectMenuActivity();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure createComponentManager runs
     * at most once, even when called from several threads.
     */
    public final a getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    protected void injectMenuActivity() {
        // The flag is set before inject runs, so repeated context callbacks never inject twice.
        if (!injected) {
            injected = true;
            ((MenuActivityInjector) e()).inject((MenuActivity) e.a.c.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public l0.b_2 k() {
        return e.a.b.c.c.a.a(this, super.k());
    }
}
