/*
 * Gives the annulment list fragment a Hilt component and field injection. On the first attach it
 * wraps the host context in a component-aware ContextWrapper and injects once through
 * AnnulmentFragmentInjector; from then on getContext and the layout inflater hand out that
 * wrapper. The component manager is created lazily and only once, even across threads, and the
 * fragment's default ViewModel factory goes through Hilt's fragment factory.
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

/**
 * Class HiltBaseFragment.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /** The fragments component manager. */
    private volatile FragmentComponentManager componentManager;

    /** The resource lock. */
    private final Object componentLock = new Object();

    /** The fragment's component context. */
    private ContextWrapper componentContext;

    /** The fragment's injection flag. */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package; the second constructor passes a
     * layout id to Fragment.
     */
    HiltBaseFragment() {}

    HiltBaseFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    private void inject() {
        if (componentContext == null) {
            // super.getContext is used because this class's getContext returns componentContext,
            // which is still null here. Once set, componentContext marks injection as done, so the
            // other onAttach overload and later attaches skip it.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater lets views inflated through it see the component context as well.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one is created.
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

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting so a reentrant call cannot inject twice. The casts
            // require the component to implement AnnulmentFragmentInjector and this instance to be
            // an AnnulmentFragment.
            injected = true;
            ((AnnulmentFragmentInjector) generatedComponent())
                    .injectAnnulmentFragment((AnnulmentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager()
                .generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is wrapped by Hilt; AnnulmentFragment still asks the
        // activity's factory for its view model.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // If a context is kept from an earlier attach, the new activity must be the one behind it;
        // otherwise checkState throws with this message.
        Preconditions
                .checkState(
                        context == null
                                || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Both overloads call inject, and the componentContext check turns whichever runs second
        // into a no-op.
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Null while detached, otherwise the wrapper built in inject.
        return componentContext;
    }
}
