package com.alvivel.core.registration.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.g_2;

import e.a.b.c.c.a;
import e.a.c.b_2;
import e.a.c.c_2;
import e.a.c.d_2;

/**
 * Hilt base for ProgressFragment. It wraps the context once, builds the component manager lazily
 * and injects the fragment on the first attach.
 */
public abstract class HiltProgressFragment
        extends Fragment
        implements b_2 {

    private ContextWrapper componentContext;
    private volatile g_2 manager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltProgressFragment() {
        super();
    }

    HiltProgressFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * A repeated attach must bring the same activity as the first. A fragment retained into a new
     * activity fails this check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        c_2.d(
                wrappedContext == null
                        || g_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
    }

    /**
     * Null before the first attach, then the wrapped context rather than the base one.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                g_2.c(
                        super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Runs only while componentContext is null, so the wrap and the injection happen once.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            injectFragment();
        }
    }

    /**
     * Double-checked locking. manager is volatile, so createComponentManager runs at most once
     * even with concurrent callers.
     */
    public final g_2 getComponentManager() {
        if (manager == null) {
            synchronized (componentLock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    // Injects the fragment's dependencies once, on the first attach.
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ProgressFragmentInjector) generatedComponent())
                    .inject((ProgressFragment) d_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().e();
    }

    @Override
    public androidx.lifecycle.l0.b_2 getDefaultViewModelProviderFactory() {
        return a.b(this, super.getDefaultViewModelProviderFactory());
    }
}
