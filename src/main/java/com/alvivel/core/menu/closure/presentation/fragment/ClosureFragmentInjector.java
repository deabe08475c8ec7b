/*
 * Member-injection hook: HiltClosureFragment casts its generated component to this type and calls
 * inject.
 */
package com.alvivel.core.menu.closure.presentation.fragment;

public interface ClosureFragmentInjector {
    public void inject(ClosureFragment fragment);
}
