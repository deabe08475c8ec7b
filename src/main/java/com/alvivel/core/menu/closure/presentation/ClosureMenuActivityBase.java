/*
 * Base for ClosureMenuActivity that links it to Hilt. The constructor registers a
 * context-available listener that injects the activity once. The component manager behind
 * generatedComponent is created lazily, with double-checked locking. ViewModels created with the
 * default factory go through Hilt's activity factory wrapped around the platform one.
 */
package com.alvivel.core.menu.closure.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ClosureMenuActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile makes the unlocked first null check see a fully built manager published by another
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injectOnce run the inject call at most once per instance.
   */
  private boolean injected = false;

  ClosureMenuActivityBase() {
    addContextListener();
  }

  // Injection runs as soon as the activity has a context.
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while the manager is null, and the second
    // check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject, so a nested call during injection does nothing. The casts
      // assume the component implements ClosureMenuActivityInjector and that this is a
      // ClosureMenuActivity.
      injected = true;
      ((ClosureMenuActivityInjector) generatedComponent()).inject(((ClosureMenuActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory, keeping it as the fallback for Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
