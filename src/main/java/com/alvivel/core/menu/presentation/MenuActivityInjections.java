/*
 * Static helper that stores the given LocalDataSource in the activity's coreDataSource field.
 */
package com.alvivel.core.menu.presentation;

import app.device.repository.LocalDataSource;

public final class MenuActivityInjections {
    public static void injectFactory(MenuActivity instance, LocalDataSource factory) {
        instance.coreDataSource = factory;
    }
}
