package com.alvivel.core.user.framework.worker;

import android.content.Context;
import android.content.Intent;

import app.device.repository.LocalDataSource;

public final class DeviceRestartEvent extends InjectableBroadcastReceiver {

    public LocalDataSource coreDataSource;

    private final j.a.b_2 logger;

    public DeviceRestartEvent() {
        super();
        logger = j.a.c_2.i(DeviceRestartEvent.class);
    }

    public final LocalDataSource getCoreDataSource() {
        return coreDataSource;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        getCoreDataSource().saveInt("DEVICE_RESTART", 1);
        logger.b("DEVICE_RESTART");
    }
}
