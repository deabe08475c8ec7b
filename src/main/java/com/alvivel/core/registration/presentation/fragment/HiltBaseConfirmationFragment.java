/*
 * Base fragment that sets up dependency injection for ConfirmationFragment. On the first attach it
 * wraps the host context in a component context and injects the fragment once. From then on,
 * getContext and the layout inflater hand out wrapped contexts. The component manager behind them
 * is created lazily under a lock, and a later attach must come from the same activity as the
 * first.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.ContentView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt wrapper for {@link ConfirmationFragment}.
 */
public abstract class HiltBaseConfirmationFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach and kept afterwards. That is what lets onAttach(Activity) compare
   * a later host with the first one.
   */
  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  /**
   * volatile, so the double-checked read in getComponentManager sees a fully built manager without
   * taking the lock on every call.
   */
  private volatile FragmentComponentManager manager;

  /**
   * Set before inject runs, so a call that reaches injectFragment again during injection returns
   * without injecting twice.
   */
  private boolean injected = false;

  HiltBaseConfirmationFragment() {
    super();
  }

  @ContentView
  HiltBaseConfirmationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Either onAttach overload may reach this method. The null check turns every call after the
   * first into a no-op, so the wrapper is built and injection happens once per fragment instance.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a component-aware context instead of the plain host
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
  }

  @NonNull
  public final FragmentComponentManager getComponentManager() {
    if (manager == null) {
      synchronized (componentLock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The casts assume the component implements ConfirmationFragmentInjector and that this object is
   * in fact a ConfirmationFragment.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ConfirmationFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ConfirmationFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The comparison runs only on a repeat attach. A different activity fails checkState with the
    // message below.
    if (componentContext != null) {
      Preconditions.checkState(FragmentComponentManager.findActivity(componentContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    ensureComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
  }

  @Override
  public Context getContext() {
    // Returns null while detached, and the component wrapper rather than the raw host context
    // otherwise.
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }
}
