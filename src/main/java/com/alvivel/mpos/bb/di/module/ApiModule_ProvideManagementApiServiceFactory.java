/*
 * Static provider that obtains the ManagementService proxy from ApiModule.INSTANCE for the given
 * Retrofit and rejects a null result.
 */
package com.alvivel.mpos.bb.di.module;

import app.management.datasource.api.ManagementService;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideManagementApiServiceFactory {
    public static ManagementService provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideManagementApiService(retrofit));
    }
}
