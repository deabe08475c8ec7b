package com.alvivel.mpos.bb.di.module;

import app.pos.core.user.remote.api.UserInterceptor;
import f.a.a;

import h.a0;

public final class ApiModule_ProvideOkHttpClientFactory implements a {
    public static a0 provide(h.j0.a httpLoggingInterceptor, UserInterceptor userInterceptor) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor, userInterceptor));
    }
}
