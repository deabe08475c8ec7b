package com.alvivel.core.menu.annulment.presentation;

/**
 * Injects the dependencies of {@link AnnulmentActivity}.
 */
public interface AnnulmentActivityComponent {
    /**
     * Called once per activity from AnnulmentBaseActivity.injectActivity to fill its injected
     * fields.
     */
    void injectAnnulmentActivity(AnnulmentActivity activity);
}
