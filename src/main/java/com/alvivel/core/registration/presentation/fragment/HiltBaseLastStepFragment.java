/*
 * Base fragment that gives LastStepFragment its injected dependencies. The first attach wraps the
 * host context in a component context and runs injection; later attaches reuse that wrapper and
 * must come from the same activity. getContext and onGetLayoutInflater expose wrapped contexts
 * built on it. The component manager they depend on is created on first use under double-checked
 * locking.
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
 * Generated Hilt wrapper for {@link LastStepFragment}.
 */
public abstract class HiltBaseLastStepFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach and is never cleared. Its presence is what
   * onAttach(Activity) uses to detect a repeat attach.
   */
  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  /**
   * volatile so the unlocked null check in getComponentManager only observes a manager once it is
   * fully constructed.
   */
  private volatile FragmentComponentManager manager;

  /**
   * Flipped to true before inject is called, so a re-entrant call during injection does nothing.
   */
  private boolean injected = false;

  HiltBaseLastStepFragment() {
    super();
  }

  @ContentView
  HiltBaseLastStepFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check makes this idempotent, so injection runs once even though both onAttach
   * overloads may call it.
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
    // Wraps the inflater's context so views created from it resolve against the component context.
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
   * The casts rely on the component implementing LastStepFragmentInjector and on the runtime
   * object being a LastStepFragment.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((LastStepFragmentInjector) generatedComponent()).inject(UnsafeCasts.<LastStepFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models it knows about and falls back to the factory from super
    // for the rest.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Skipped on the first attach. On later ones, checkState fails if the activity found in the
    // stored wrapper differs from the new one.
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
    // Null while detached. Otherwise the wrapper built on attach is returned in place of the host
    // context.
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }
}
