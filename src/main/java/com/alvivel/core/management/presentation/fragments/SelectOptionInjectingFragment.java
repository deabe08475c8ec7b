package com.alvivel.core.management.presentation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for a fragment whose fields are filled from its Hilt fragment component, once, on the first
 * attach call that reaches injectIfNeeded.
 */
public abstract class SelectOptionInjectingFragment extends Fragment
  implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; afterwards it is the wrapped host context that t() returns.
   */
  private ContextWrapper hostContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock  = new Object();

  private boolean injected  = false;

  /**
   * @see androidx.fragment.app.Fragment#Fragment()
   */
  SelectOptionInjectingFragment() {
    super();
  }

  /**
   * @see androidx.fragment.app.Fragment#Fragment(int)
   */
  SelectOptionInjectingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context with this fragment so inflated views can reach the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  private void injectIfNeeded() {
    // Only the first attach wraps the context and injects; later attach calls leave both as they
    // are.
    if (hostContext == null) {
      hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public Context getContext() {
    // Null before the first attach, because only injectIfNeeded sets hostContext.
    return hostContext;
  }

  /**
   * Manages a component that holds a reference to this fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; volatile lets a thread that skips the lock see a fully constructed
    // manager.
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
   * Creates a new component manager that references this object.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper hostContext = this.hostContext;
    // The condition holds only when nothing is stored yet or the stored context's activity is the
    // one being attached.
    Preconditions.checkState(hostContext == null || FragmentComponentManager.findActivity(hostContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Hands this {@link com.alvivel.core.management.presentation.fragments.SelectOptionFragment} to the component for injection, only once.
   */
  protected void injectFragment() {
    // Repeat calls stop here, so the component injects this fragment no more than once.
    if (injected) {
      return;
    }
    injected = true;
    ((SelectOptionFragmentComponent) generatedComponent()).injectSelectOptionFragment(UnsafeCasts.unsafeCast(this));
  }
}
