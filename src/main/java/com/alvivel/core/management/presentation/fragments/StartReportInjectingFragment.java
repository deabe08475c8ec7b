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
 * Base for a fragment that is handed to its Hilt fragment component once, on the first attach call
 * that reaches injectIfNeeded.
 */
public abstract class StartReportInjectingFragment extends Fragment
  implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; then the wrapped host context returned by t().
   */
  private ContextWrapper hostContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock  = new Object();

  private boolean injected  = false;

  /**
   * @see androidx.fragment.app.Fragment#Fragment()
   */
  StartReportInjectingFragment() {
    super();
  }

  /**
   * @see androidx.fragment.app.Fragment#Fragment(int)
   */
  StartReportInjectingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context with this fragment so views inflated here can reach the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  private void injectIfNeeded() {
    // Only the first attach wraps the context and hands the fragment on; later attach calls change
    // nothing.
    if (hostContext == null) {
      hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, as only injectIfNeeded assigns hostContext.
    return hostContext;
  }

  /**
   * Manages a component that holds a reference to this fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field keeps an unlocked read from seeing a half-built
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
    // The condition holds only when no context is stored or the stored one's activity matches the
    // activity being attached.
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
   * Hands this {@link com.alvivel.core.management.presentation.fragments.StartReportFragment} to {@link com.alvivel.core.management.presentation.fragments.StartReportListener} for injection, only once.
   */
  protected void injectFragment() {
    // Later calls return here, so the fragment is handed over at most once.
    if (injected) {
      return;
    }
    injected = true;
    ((StartReportListener) generatedComponent()).onReportRequested(UnsafeCasts.unsafeCast(this));
  }
}
