/*
 * Application that hands WorkManager a configuration using the injected LoginWorkerFactory. At
 * startup it stores the app name and device model in the local data source and plants a Timber
 * tree that logs through it.
 */
package com.alvivel.mpos.di;

import android.util.Log;

import androidx.work.Configuration;

import app.device.repository.LocalDataSource;
import app.logging.LogTree;
import com.alvivel.core.user.framework.worker.LoginWorkerFactory;

import timber.log.Timber;

public final class BBPOSApplication extends BaseApplication implements Configuration.Provider {
    public LocalDataSource coreDataSource;
    public LoginWorkerFactory workerFactory;

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).setWorkerFactory(getWorkerFactory()).build();
    }

    public final LocalDataSource getCoreDataSource() {
        return coreDataSource;
    }

    public final LoginWorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    @Override
    public void onCreate() {
        // Must run first, because the base class injects coreDataSource and workerFactory here;
        // without it the calls below would hit null fields.
        super.onCreate();
        getCoreDataSource().setAppName("examplepay-mpos");
        getCoreDataSource().saveDeviceModel("1,2");
        // Plant the logging tree backed by the data source
        Timber.plant(new LogTree(getCoreDataSource()));
    }
}
