/*
 * Lets the injection component inject a BatchesFragment; HiltInjectedFragment.inject calls it.
 */
package com.alvivel.core.menu.batches.presentation;

public interface BatchesFragmentInjector {
    void injectFragment(BatchesFragment batchesFragment);
}
