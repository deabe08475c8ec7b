/*
 * Declares the one injection method that ClosureMenuActivityBase calls on its generated component
 * to fill a ClosureMenuActivity's dependencies.
 */
package com.alvivel.core.menu.closure.presentation;

public interface ClosureMenuActivityInjector {
  void inject(ClosureMenuActivity activity);
}
