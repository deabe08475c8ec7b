/*
 * Static provider of the Retrofit with scalars and Gson converters from ApiModule.INSTANCE; it
 * rejects a null result.
 */
package com.alvivel.mpos.bb.di.module;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitWithRxFactory {
    public static Retrofit provide(OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRetrofitWithRx(okHttpClient));
    }
}
