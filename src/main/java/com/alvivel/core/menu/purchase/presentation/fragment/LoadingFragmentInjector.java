/*
 * Contract the fragment component fulfils; Hilt_LoadingFragment casts its component to it to
 * inject LoadingFragment.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

public interface LoadingFragmentInjector {
  void injectLoadingFragment(LoadingFragment loadingFragment);
}
