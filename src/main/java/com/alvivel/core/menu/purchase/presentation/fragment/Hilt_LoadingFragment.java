package com.alvivel.core.menu.purchase.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0;

import dagger.hilt.android.internal.managers.g_2;

import e.a.b.c.c.a;
import e.a.c.b_2;
import e.a.c.c_2;
import e.a.c.d_2;

/**
 * Base that wraps the context and injects LoadingFragment once, when it is first attached.
 */
public abstract class Hilt_LoadingFragment extends Fragment implements b_2 {

    private ContextWrapper contextWrapper;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_LoadingFragment() {
        super();
    }

    Hilt_LoadingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once and injects the fragment on first attach.
    private void initializeContext() {
        // Only the first attach builds the wrapper and injects; later calls return immediately.
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.t(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater C0(Bundle savedInstanceState) {
        return LayoutInflater.from(g_2.c(super.C0(savedInstanceState), this));
    }

    @Override
    public Context t() {
        // This is null before the first attach, so callers must not rely on it earlier.
        return contextWrapper;
    }

    public final g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        // The flag guarantees injectLoadingFragment is called at most once per instance.
        if (!injected) {
            injected = true;
            ((LoadingFragmentInjector) e())
                    .injectLoadingFragment((LoadingFragment) d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public l0.b_2 k() {
        return a.b(this, super.k());
    }

    @Override
    public void p0(Activity activity) {
        super.p0(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to another activity is rejected, because the stored wrapper belongs to the
        // first one.
        c_2.d(
                contextWrapper == null || g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public void q0(Context context) {
        super.q0(context);
        // Either attach path may run first; initializeContext ignores whichever comes second.
        initializeContext();
    }
}
