/*
 * Abstract type that joins DeviceRestartEventInjector and BBPOSApplicationInjector, so one subtype
 * instance satisfies the casts made by InjectableBroadcastReceiver and BaseApplication.
 */
package com.alvivel.mpos.di;

import com.alvivel.core.user.framework.worker.DeviceRestartEventInjector;

public abstract class BaseReceiver implements DeviceRestartEventInjector, BBPOSApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
