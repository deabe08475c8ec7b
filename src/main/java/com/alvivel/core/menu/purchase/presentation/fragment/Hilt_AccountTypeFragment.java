/*
 * Base fragment that gives AccountTypeFragment its dependencies through Hilt. On the first
 * onAttach it wraps the host context with FragmentComponentManager and runs inject(), which casts
 * the lazily built fragment component to AccountTypeFragmentInjector and injects the subclass
 * once. getContext and onGetLayoutInflater both return wrapped contexts, so views inflated by the
 * fragment resolve against the fragment's component. The default ViewModel factory is wrapped by
 * Hilt as well.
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

public abstract class Hilt_AccountTypeFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first onAttach; getContext returns this field, so before attach getContext
     * yields null.
     */
    private ContextWrapper contextWrapper;

    /**
     * Built lazily under componentLock with double-checked locking; volatile makes the finished
     * manager visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;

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
        // The null check makes later attaches skip both the wrapping and the injection.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context on each call, so inflated views see the fragment's
        // component.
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
        // The flag is set before injection, so a second or re-entrant call does nothing.
        if (!injected) {
            injected = true;
            ((AccountTypeFragmentInjector) generatedComponent())
                    .injectAccountTypeFragment((AccountTypeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build its ViewModels from this fragment's component, falling back to the
        // default factory for any others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach the saved wrapper must belong to the same activity; attaching to a
        // different one throws IllegalStateException.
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
