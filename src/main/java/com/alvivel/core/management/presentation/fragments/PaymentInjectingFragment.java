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
public abstract class PaymentInjectingFragment extends Fragment
  implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; after that it holds the wrapped host context that t() returns.
   */
  private ContextWrapper hostContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock  = new Object();

  private boolean injected  = false;

  /**
   * @see androidx.fragment.app.Fragment#Fragment()
   */
  PaymentInjectingFragment() {
    super();
  }

  /**
   * @see androidx.fragment.app.Fragment#Fragment(int)
   */
  PaymentInjectingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater's context is wrapped with this fragment so views inflated here can reach the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  private void injectIfNeeded() {
    // Only the first attach wraps the context and injects; later attach calls change neither.
    if (hostContext == null) {
      hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since only injectIfNeeded assigns hostContext.
    return hostContext;
  }

  /**
   * Manages a component that holds a reference to this fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the field is volatile so a thread that skips the lock still sees a
    // fully built manager.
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
    // The condition holds only when no context is stored yet or the stored one belongs to the
    // activity now being attached.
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
   * Hands this {@link com.alvivel.core.management.presentation.fragments.PaymentFragment} to the component for injection, only once.
   */
  protected void injectFragment() {
    // A second call, from a subclass or elsewhere, returns here, so injection runs at most once
    // per instance.
    if (injected) {
      return;
    }
    injected = true;
    ((PaymentFragmentComponent) generatedComponent()).injectPaymentFragment(UnsafeCasts.unsafeCast(this));
  }
}
