package com.alvivel.core.splash.screen.presentation;

/**
 * Injects the dependencies of {@link SplashScreenActivity}.
 */
public interface SplashScreenInjector {

    /**
     * Called from SplashScreenBaseActivity.inject, which guards it so it runs once per activity
     * instance.
     */
    void inject(SplashScreenActivity splashScreenActivity);

}
