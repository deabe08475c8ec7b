/*
 * Lets the injection component inject a BatchesActivity; HiltInjectedActivity.inject calls it.
 */
package com.alvivel.core.menu.batches.presentation;

public interface BatchesActivityInjector {
    void injectActivity(BatchesActivity batchesActivity);
}
