/*
 * Base fragment that gives PurchaseFragment its dependencies through Hilt. The first onAttach
 * wraps the host context with FragmentComponentManager and calls inject(), which casts the lazily
 * built fragment component to PurchaseFragmentInjector and injects the subclass once. getContext
 * returns the wrapper and onGetLayoutInflater wraps the inflater's context, so views inflated by
 * the fragment resolve against its component. The default ViewModel factory is wrapped by Hilt as
 * well.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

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

public abstract class Hilt_PurchaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first onAttach; since getContext returns it, getContext is null before
     * attach.
     */
    private ContextWrapper contextWrapper;

    /**
     * Built lazily under componentLock with double-checked locking; volatile makes the finished
     * manager visible across threads.
     */
    private volatile FragmentComponentManager componentManager;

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
        // Once set, later attaches skip both the wrapping and the injection.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps on every call, so inflated views see the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so repeated or re-entrant calls do nothing.
        if (!injected) {
            injected = true;
            ((PurchaseFragmentInjector) generatedComponent())
                    .injectPurchaseFragment((PurchaseFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels are built from this fragment's component, and any others fall back to
        // the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must target the same activity as the saved wrapper; a different one
        // throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
    }
}
