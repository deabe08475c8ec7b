/*
 * Gives BatchesFragment its Hilt component, its injection and a wrapped context. On the first
 * attach, initContextWrapper wraps the base context and then calls inject, which gets the
 * generated component lazily and injects once. getContext returns that wrapper instead of the
 * superclass context, and layout inflaters are also built from a wrapped context. The Activity
 * overload of onAttach also checks that a reattach targets the same activity.
 */
package com.alvivel.core.menu.batches.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Base fragment that wraps its context for injection and injects BatchesFragment on first attach.
public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Null until the first attach; since getContext returns this field, callers see null before
     * then.
     */
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected;

    HiltInjectedFragment() {
    }

    HiltInjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflaters built here carry a context wrapper tied to this fragment, so views inflated
        // through them can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    private void initContextWrapper() {
        // Runs once per instance: the wrapper is created and inject is called only while no
        // wrapper exists yet.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // injected is set first, so a second call does nothing.
        if (!this.injected) {
            this.injected = true;
            ((BatchesFragmentInjector) generatedComponent()).injectFragment((BatchesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory on top of the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails this check with an IllegalStateException; a
        // first attach, when the wrapper is still null, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both onAttach overloads run during one attach, the null check in initContextWrapper
        // turns the second call into a no-op.
        initContextWrapper();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper rather than the superclass context: null before the first attach,
        // and never cleared by this class on detach.
        return this.contextWrapper;
    }
}
