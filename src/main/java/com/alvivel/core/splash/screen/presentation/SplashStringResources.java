package com.alvivel.core.splash.screen.presentation;

/**
 * Strings of the splash screen.
 */
public final class SplashStringResources {
    public static final int copyright_format = R.string.splash_copyright_format;
    public static final int error_title = R.string.splash_error_title;
    public static final int error_message = R.string.splash_error_message;
    public static final int network_error_title = R.string.splash_network_error_title;
    public static final int network_error_message = R.string.splash_network_error_message;
    public static final int store_app_url = R.string.splash_store_app_url;
    public static final int store_web_url = R.string.splash_store_web_url;
}
