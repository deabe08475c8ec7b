package com.alvivel.core.menu.report.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.g_2;

import e.a.b.c.c.a;
import e.a.c.b_2;

/**
 * Base class that wraps the attach context and injects dependencies once. injectIfNeeded casts
 * this to ReportLast10TransactionsFragment, so that is the only subclass it supports.
 */
public abstract class InjectableFragment extends Fragment implements b_2 {
    /**
     * volatile so the double-checked lock in getComponentManager hands other threads a fully built
     * manager.
     */
    private volatile g_2 componentManager;
    private ContextWrapper contextWrapper;
    private boolean injected;
    private final Object componentLock = new Object();

    InjectableFragment() {
        this.injected = false;
    }

    InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    /**
     * Both onAttach overloads call this. The null check wraps the context only on the first
     * attach, and injectIfNeeded guards the injection itself.
     */
    private void inject() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.t(), this);
            injectIfNeeded();
        }
    }

    @Override
    public LayoutInflater C0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.C0(savedInstanceState);
        return LayoutInflater.from(g_2.c(inflater, this));
    }

    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a repeated call never injects a second time.
            this.injected = true;
            ((FragmentInjector) e()).injectFragment((ReportLast10TransactionsFragment) e.a.c.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory k() {
        return a.b(this, super.k());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // sameActivity is false only when a wrapper already exists and was made for a different
        // activity.
        if (contextWrapper != null && g_2.d(contextWrapper) != activity) {
            sameActivity = false;
        }
        e.a.c.c_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    /**
     * Null until the first onAttach has run inject().
     */
    @Override
    public Context t() {
        return this.contextWrapper;
    }
}
