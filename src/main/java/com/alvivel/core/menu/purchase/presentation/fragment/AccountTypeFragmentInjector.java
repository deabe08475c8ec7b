/*
 * Contract the fragment component fulfils; Hilt_AccountTypeFragment casts its component to it to
 * inject AccountTypeFragment.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

public interface AccountTypeFragmentInjector {
  void injectAccountTypeFragment(AccountTypeFragment accountTypeFragment);
}
