/*
 * Lets ProgressFragment get its dependencies from a Hilt fragment component that is built lazily
 * and injected on the first attach. Either onAttach overload calls ensureComponentContext, which
 * wraps the host context once and then runs injectFragment. getContext and the layout inflater
 * hand out component-aware wrappers. The default ViewModel factory comes from Hilt, with the stock
 * factory underneath.
 */
package com.alvivel.core.registration.presentation.fragment;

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

public abstract class HiltProgressFragment
        extends Fragment
        implements GeneratedComponentManager<Object> {

    /**
     * Made once on the first attach and never cleared, so a reattach reuses the first wrapper and
     * its component.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager manager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltProgressFragment() {
        super();
    }

    HiltProgressFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // On a reattach, the saved wrapper must resolve to this same activity. A different
        // activity fails the state check, because the component built for the first host would
        // otherwise be kept.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState), this));
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the recheck inside the lock ensures only one manager is ever created.
        if (manager == null) {
            synchronized (componentLock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's dependencies once, on the first attach.
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the inject call, so a throwing injection is not retried. The
            // casts need this object to be a ProgressFragment and the component to implement
            // ProgressFragmentInjector.
            injected = true;
            ((ProgressFragmentInjector) generatedComponent())
                    .inject((ProgressFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
