package com.alvivel.core.menu.annulment.presentation.fragment;

/**
 * Interface AnnulmentFragmentInjector.
 */
public interface AnnulmentFragmentInjector {

    /**
     * Inject the fragment's dependencies.
     *
     * @param fragment The annulment fragment.
     */
    abstract void injectAnnulmentFragment(AnnulmentFragment fragment);
}
