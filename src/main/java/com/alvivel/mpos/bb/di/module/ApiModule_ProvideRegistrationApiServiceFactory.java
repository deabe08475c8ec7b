/*
 * Static provider that obtains the RegistrationApi proxy from ApiModule.INSTANCE for the given
 * Retrofit and rejects a null result.
 */
package com.alvivel.mpos.bb.di.module;

import app.registration.api.RegistrationApi;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRegistrationApiServiceFactory {
    public static RegistrationApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRegistrationApiService(retrofit));
    }
}
