/*
 * Static provider that obtains the UserApiService proxy from ApiModule.INSTANCE for the given
 * Retrofit and rejects a null result.
 */
package com.alvivel.mpos.bb.di.module;

import lib.mpos.core.user.framework.remote.UserApiService;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserApiServiceFactory {
    public static UserApiService provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserApiService(retrofit));
    }
}
