/*
 * WorkManager factory that builds every worker from the local and user API data sources given at
 * construction.
 */
package com.alvivel.core.user.framework.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.device.repository.LocalDataSource;
import lib.mpos.core.user.data.UserApiDataSource;

public final class LoginWorkerFactory extends WorkerFactory {
    private final LocalDataSource coreDataSource;
    private final UserApiDataSource userApiDataSource;

    public LoginWorkerFactory(LocalDataSource coreDataSource, UserApiDataSource userApiDataSource) {
        this.coreDataSource = coreDataSource;
        this.userApiDataSource = userApiDataSource;
    }

    @Override
    public ListenableWorker createWorker(Context context, String name, WorkerParameters workerParameters) {
        // The requested class name is ignored, so each request, whatever its name, yields a new
        // LoginWorker.
        return new LoginWorker(context, workerParameters, coreDataSource, userApiDataSource);
    }
}
