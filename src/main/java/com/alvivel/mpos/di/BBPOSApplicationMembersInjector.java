/*
 * Static setters that write the data source and the worker factory straight into the application's
 * public fields, one field per method, with no null checks.
 */
package com.alvivel.mpos.di;

import app.device.repository.LocalDataSource;
import com.alvivel.core.user.framework.worker.LoginWorkerFactory;

public final class BBPOSApplicationMembersInjector {

    public static void injectCoreDataSource(BBPOSApplication application, LocalDataSource coreDataSource) {
        application.coreDataSource = coreDataSource;
    }

    public static void injectWorkerFactory(BBPOSApplication application, LoginWorkerFactory workerFactory) {
        application.workerFactory = workerFactory;
    }
}
