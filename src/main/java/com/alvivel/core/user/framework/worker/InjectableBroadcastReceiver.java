/*
 * Base receiver that injects its dependencies on the first onReceive, before subclass code uses
 * them.
 */
package com.alvivel.core.user.framework.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object lock = new Object();
    private final boolean injectionEnabled = false;

    /**
     * Double-checked locking: once the volatile flag is set, later calls skip the lock. The
     * recheck inside the lock keeps two concurrent first deliveries from injecting twice.
     */
    protected void injectIfNeeded(Context context) {
        if (!injected) {
            synchronized (lock) {
                // Casts both the component and this receiver, so only DeviceRestartEvent instances
                // can pass through here.
                if (!injected) {
                    ((DeviceRestartEventInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((DeviceRestartEvent) UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectIfNeeded(context);
    }
}
