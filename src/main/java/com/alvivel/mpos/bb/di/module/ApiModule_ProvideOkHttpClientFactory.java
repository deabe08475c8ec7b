/*
 * Static provider that passes both interceptors to ApiModule.INSTANCE to build the TLS-configured
 * OkHttpClient and rejects a null return; build failures propagate unchecked.
 */
package com.alvivel.mpos.bb.di.module;

import lib.mpos.core.user.framework.remote.UserInterceptor;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory {
    public static OkHttpClient provide(okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor, UserInterceptor userInterceptor) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor, userInterceptor));
    }
}
