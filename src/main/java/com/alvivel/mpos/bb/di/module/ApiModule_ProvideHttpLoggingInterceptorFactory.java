/*
 * Static provider returning ApiModule's BODY-level logging interceptor, with Dagger's null check
 * applied to the result.
 */
package com.alvivel.mpos.bb.di.module;

import dagger.internal.Preconditions;

public final class ApiModule_ProvideHttpLoggingInterceptorFactory {
    public static okhttp3.logging.HttpLoggingInterceptor provide() {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHttpLoggingInterceptor());
    }
}
