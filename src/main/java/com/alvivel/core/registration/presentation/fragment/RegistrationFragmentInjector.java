/*
 * Declares the hook that HiltRegistrationFragment calls through its component to inject a
 * RegistrationFragment.
 */
package com.alvivel.core.registration.presentation.fragment;

/**
 * The fragment injector.
 */
public interface RegistrationFragmentInjector {
   void inject(RegistrationFragment fragment);
}
