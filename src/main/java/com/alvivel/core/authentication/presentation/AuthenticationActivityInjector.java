package com.alvivel.core.authentication.presentation;

import app.device.repository.LocalDataSource;
import app.mpos.data.LazyMposProvider;

/**
 * Injects AuthenticationActivity. The activity component implements inject; the static members
 * set the activity's fields.
 */
public interface AuthenticationActivityInjector {

    void inject(AuthenticationActivity authenticationActivity);

    static void injectFactory(AuthenticationActivity activity, LocalDataSource coreDataSource) {
        activity.coreDataSource = coreDataSource;
    }

    static void injectRepository(AuthenticationActivity activity, LazyMposProvider mposFactory) {
        activity.mposFactory = mposFactory;
    }
}
