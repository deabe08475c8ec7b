package com.alvivel.mpos.di;

import com.alvivel.core.user.framework.worker.DeviceRestartEventInjector;

public abstract class BaseReceiver implements DeviceRestartEventInjector, BBPOSApplicationInjector, dagger.hilt.android.internal.managers.b_2.b_3, e.a.c.a {
}
