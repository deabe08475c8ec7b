package com.alvivel.core.management.presentation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import e.a.b.c.c.a;
import e.a.c.b_2;
import e.a.c.c_2;
import e.a.c.d_2;

/**
 * Base for a fragment whose fields are filled from its Hilt fragment component, once, on the first
 * attach call that reaches injectIfNeeded.
 */
public abstract class SelectOptionInjectingFragment extends Fragment
  implements b_2 {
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
  public LayoutInflater C0(Bundle savedInstanceState) {
    // Wraps the inflater's context with this fragment so inflated views can reach the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.C0(savedInstanceState), this));
  }

  private void injectIfNeeded() {
    // Only the first attach wraps the context and injects; later attach calls leave both as they
    // are.
    if (hostContext == null) {
      hostContext = FragmentComponentManager.createContextWrapper(super.t(), this);
      injectFragment();
    }
  }

  @Override
  public Context t() {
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
  public final Object e() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void p0(Activity activity) {
    super.p0(activity);
    ContextWrapper hostContext = this.hostContext;
    // The condition holds only when nothing is stored yet or the stored context's activity is the
    // one being attached.
    c_2.d(hostContext == null || FragmentComponentManager.findActivity(hostContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public void q0(Context context) {
    super.q0(context);
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory k() {
    return a.b(this, super.k());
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
    ((SelectOptionFragmentComponent) e()).injectSelectOptionFragment(d_2.a(this));
  }
}
