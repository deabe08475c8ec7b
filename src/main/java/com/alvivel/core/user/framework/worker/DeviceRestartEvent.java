/*
 * Broadcast receiver that, on every delivery, stores the integer 1 under the key "DEVICE_RESTART"
 * in the local data source and logs a debug line.
 */
package com.alvivel.core.user.framework.worker;

import android.content.Context;
import android.content.Intent;

import app.device.repository.LocalDataSource;

public final class DeviceRestartEvent extends InjectableBroadcastReceiver {

    public LocalDataSource coreDataSource;

    private final org.slf4j.Logger logger;

    public DeviceRestartEvent() {
        super();
        logger = org.slf4j.LoggerFactory.getLogger(DeviceRestartEvent.class);
    }

    public final LocalDataSource getCoreDataSource() {
        return coreDataSource;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs the base-class injection that fills coreDataSource; reading getCoreDataSource
        // before this call would return null.
        super.onReceive(context, intent);
        getCoreDataSource().saveInt("DEVICE_RESTART", 1);
        logger.debug("DEVICE_RESTART");
    }
}
