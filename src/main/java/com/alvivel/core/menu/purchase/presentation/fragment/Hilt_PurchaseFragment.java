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
 * Base that wraps the context and injects PurchaseFragment once, on first attach.
 */
public abstract class Hilt_PurchaseFragment extends Fragment implements b_2 {

    private ContextWrapper contextWrapper;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_PurchaseFragment() {
        super();
    }

    Hilt_PurchaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once and injects the fragment on first attach.
    private void initializeContext() {
        // The wrapper is created once; a non-null wrapper means injection has already been
        // triggered.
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
        // This stays null until the fragment is attached for the first time.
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
        // The flag prevents injectPurchaseFragment from running twice on one instance.
        if (!injected) {
            injected = true;
            ((PurchaseFragmentInjector) e())
                    .injectPurchaseFragment((PurchaseFragment) d_2.a(this));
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
        // This rejects a later attach to a different activity than the one the wrapper was built
        // from.
        c_2.d(
                contextWrapper == null || g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public void q0(Context context) {
        super.q0(context);
        // Both attach overrides reach here; only the first call does any work.
        initializeContext();
    }
}
