/*
 * Assigns the given data source straight to the receiver's public coreDataSource field, with no
 * null check.
 */
package com.alvivel.core.user.framework.worker;

import app.device.repository.LocalDataSource;

public final class DeviceRestartEventMembersInjector {

    public static void injectCoreDataSource(DeviceRestartEvent deviceRestartEvent, LocalDataSource coreDataSource) {
        deviceRestartEvent.coreDataSource = coreDataSource;
    }
}
