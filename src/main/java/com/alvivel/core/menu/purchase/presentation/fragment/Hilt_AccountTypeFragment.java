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
 * Base that wraps the fragment's context and injects AccountTypeFragment once, on first attach.
 */
public abstract class Hilt_AccountTypeFragment extends Fragment implements b_2 {

    private ContextWrapper contextWrapper;

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_AccountTypeFragment() {
        super();
    }

    Hilt_AccountTypeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once and injects the fragment on first attach.
    private void initializeContext() {
        // After the first attach the wrapper is reused and injection is not repeated.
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
        // This returns null until the first attach has created the wrapper.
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
        // The flag blocks a second injection if initializeContext runs again.
        if (!injected) {
            injected = true;
            ((AccountTypeFragmentInjector) e())
                    .injectAccountTypeFragment((AccountTypeFragment) d_2.a(this));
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
        // Attaching again to a different activity fails here, since the wrapper still points at
        // the first one.
        c_2.d(
                contextWrapper == null || g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public void q0(Context context) {
        super.q0(context);
        // Both attach overrides call this; the null check turns the second call into a no-op.
        initializeContext();
    }
}
