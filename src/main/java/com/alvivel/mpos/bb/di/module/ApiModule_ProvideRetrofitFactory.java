package com.alvivel.mpos.bb.di.module;

import f.a.a;

import h.a0;

import k.u;

public final class ApiModule_ProvideRetrofitFactory implements a {
    public static u provide(a0 okHttpClient) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideRetrofit(okHttpClient));
    }
}
