/*
 * Static setters that write three dependencies straight into non-private SplashScreenActivity
 * fields, and each call overwrites its field, so a repeated call keeps only the last value.
 */
package com.alvivel.core.splash.screen.presentation;

import app.mpos.data.LazyMposProvider;
import app.device.repository.LocalDataSource;

public final class SplashScreenInjections {

    public static void injectPresenter(SplashScreenActivity activity, LocalDataSource injectedPresenter) {
        activity.coreDataSource = injectedPresenter;
    }

    public static void injectRepository(SplashScreenActivity activity, LazyMposProvider injectedRepository) {
        activity.mposFactory = injectedRepository;
    }

    public static void injectPermissionRequester(SplashScreenActivity activity, PermissionRequester injectedPermissionRequester) {
        activity.splashScreenConfiguration = injectedPermissionRequester;
    }

}
