/*
 * Adds Hilt dependency injection to a fragment subclass by managing a component context and a
 * lazily created FragmentComponentManager. On the first onAttach, initComponentContext wraps the
 * host context and then calls inject. inject takes the generated component as a
 * LoadingFragmentListener and asks it to inject this fragment as a LoadingFragment. getContext and
 * the layout inflater both expose the wrapped context, and the default ViewModel factory is
 * replaced by Hilt's fragment factory. The component manager is shared state that is created once
 * under a lock.
 */
package com.alvivel.core.menu.annulment.presentation.fragment;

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

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set on the first attach and kept afterwards; while it is set, initComponentContext neither
     * wraps nor injects again.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Both constructors are package-private, so only classes in this package can extend this
     * fragment.
     */
    HiltFragment() {
        super();
    }

    /**
     * Forwards the layout ID to Fragment, which by default inflates that layout in onCreateView.
     */
    HiltFragment(int layoutId) {
        super(layoutId);
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            // Runs only while componentContext is null, so wrapping and injection happen once per
            // fragment instance even when onAttach is called again.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so that views this fragment inflates can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * getComponentManager calls this the first time a manager is needed; a subclass can override
     * it to supply a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the dependencies of LoadingFragment only once.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LoadingFragmentListener) generatedComponent())
                    .injectLoadingFragment2(UnsafeCasts.<LoadingFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so that ViewModels can be built with Hilt-provided
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a later attach to a different activity, because the component context and the
        // injected objects are tied to the first activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached, as Fragment.getContext does; otherwise it
        // returns the wrapped component context instead of the raw host.
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }
}
