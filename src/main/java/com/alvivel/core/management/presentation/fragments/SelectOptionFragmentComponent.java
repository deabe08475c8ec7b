package com.alvivel.core.management.presentation.fragments;

/**
 * The object from e() is cast to this so SelectOptionInjectingFragment can inject once.
 */
public interface SelectOptionFragmentComponent {
  void injectSelectOptionFragment(SelectOptionFragment fragment);
}
