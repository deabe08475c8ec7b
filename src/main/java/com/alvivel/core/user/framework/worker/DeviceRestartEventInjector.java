/*
 * Callback a generated component implements to populate a DeviceRestartEvent's injected fields.
 */
package com.alvivel.core.user.framework.worker;

public interface DeviceRestartEventInjector {
    void inject(DeviceRestartEvent deviceRestartEvent);
}
