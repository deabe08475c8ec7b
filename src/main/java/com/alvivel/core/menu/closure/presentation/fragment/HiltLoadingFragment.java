/*
 * Hilt base for LoadingFragment, laid out the same way as the closure base. The first attach wraps
 * the context with the fragment's component and injects members once, before onCreate. The
 * component manager is built lazily under a lock. Context, inflater and default view model factory
 * calls all pass through the Hilt component.
 */
package com.alvivel.core.menu.closure.presentation.fragment;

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

public abstract class HiltLoadingFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * volatile, so the lock-free first read in getComponentManager never sees a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Assigned on the first attach only; later attaches reuse it.
     */
    private ContextWrapper componentContext;

    /**
     * Ensures inject runs once even when attach happens more than once.
     */
    private boolean injected = false;

    HiltLoadingFragment() {
        super();
    }

    HiltLoadingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            // Injection is tied to the moment the wrapper is first created.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Null while detached, otherwise the wrapped context.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated with this inflater resolve their context to the component wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A kept wrapper must belong to the activity now attaching; checkState throws
        // IllegalStateException otherwise.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads reach this call, and the null check in initContextWrapper turns
        // the second one into a no-op.
        this.initContextWrapper();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    // Runs the generated member injection once
    protected void inject() {
        if(!injected) {
            injected = true;
            // The cast fails with ClassCastException unless the generated component implements
            // LoadingFragmentInjector.
            LoadingFragmentInjector injector = ((LoadingFragmentInjector) generatedComponent());
            injector.inject((LoadingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework default factory to Hilt, which uses it for view models it does not
        // provide itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
