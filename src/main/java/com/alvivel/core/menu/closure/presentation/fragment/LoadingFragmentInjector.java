/*
 * Member-injection hook that HiltLoadingFragment.inject calls on its generated component.
 */
package com.alvivel.core.menu.closure.presentation.fragment;

public interface LoadingFragmentInjector {
    public void inject(LoadingFragment fragment);
}
