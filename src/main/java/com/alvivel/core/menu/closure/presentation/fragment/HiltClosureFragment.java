package com.alvivel.core.menu.closure.presentation.fragment;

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

public abstract class HiltClosureFragment extends Fragment implements b_2 {

    /**
     * The field is volatile so the double-checked creation in getComponentManager hands other
     * threads a fully built manager.
     */
    private volatile g_2 componentManager;

    private final Object componentLock = new Object();
    private ContextWrapper componentContext;

    private boolean injected = false;

    HiltClosureFragment() {
        super();
    }

    HiltClosureFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        // The wrapper is built and injection runs on the first attach only. Later attaches reuse
        // both.
        if (componentContext == null) {
            componentContext = g_2.b(super.t(), this);
            inject();
        }
    }

    @Override
    public Context t() {
        // This is null until the first attach.
        return componentContext;
    }

    @Override
    public LayoutInflater C0(Bundle savedInstanceState) {
        return LayoutInflater.from(g_2.c(super.C0(savedInstanceState), this));
    }

    @Override
    public void p0(Activity activity) {
        super.p0(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach must bring the same activity, because the wrapper and injected members
        // are kept from the first one. A different activity fails here.
        c_2.d(componentContext == null || g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
    }

    @Override
    public void q0(Context context) {
        super.q0(context);
        this.initContextWrapper();
    }

    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object e() {
        return this.getComponentManager().e();
    }

    // Runs the generated member injection once
    protected void inject() {
        if(!injected) {
            // The flag is set before injecting, so a re-entrant call does not inject twice.
            injected = true;
            // The cast fails unless e() returns an object that implements ClosureFragmentInjector.
            ClosureFragmentInjector injector = ((ClosureFragmentInjector) e());
            injector.inject((ClosureFragment) d_2.a(this));
        }
    }


    @Override
    public l0.b_2 k() {
        return a.b(this, super.k());
    }
}
