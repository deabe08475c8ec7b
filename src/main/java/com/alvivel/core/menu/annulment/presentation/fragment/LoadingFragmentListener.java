/*
 * Declares the call that HiltFragment.inject makes on the generated component to inject a
 * LoadingFragment.
 */
package com.alvivel.core.menu.annulment.presentation.fragment;

public interface LoadingFragmentListener {

    void injectLoadingFragment2(LoadingFragment _LoadingFragment);

}
