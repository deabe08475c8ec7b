package com.alvivel.core.splash.screen.presentation;

/**
 * Layout resource ids of the splash screen module.
 */
public final class SplashScreenLayouts {

    /**
     * Compile-time constant, so callers inline the value and must be recompiled if it changes.
     */
    public final static int layoutId = 2131558440;

}
