/*
 * Stores the given local data source straight into the activity's public field, replacing whatever
 * it held.
 */
package com.alvivel.core.menu.parameteres.presentation;

import app.device.repository.LocalDataSource;

public final class ActivityFieldInjector {
    public static void injectCoreDataSource(ParametersMenuActivity instance, LocalDataSource coreDataSource) {
        instance.coreDataSource = coreDataSource;
    }
}
