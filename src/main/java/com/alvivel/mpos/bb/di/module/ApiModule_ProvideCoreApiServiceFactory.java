/*
 * Static provider that fetches the DeviceApi proxy from ApiModule.INSTANCE and throws if the
 * module method returns null.
 */
package com.alvivel.mpos.bb.di.module;

import app.network.api.DeviceApi;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCoreApiServiceFactory {
    public static DeviceApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCoreApiService(retrofit));
    }
}
