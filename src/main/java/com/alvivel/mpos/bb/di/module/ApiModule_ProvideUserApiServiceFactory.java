package com.alvivel.mpos.bb.di.module;

import app.pos.core.user.remote.api.UserApiService;
import f.a.a;

import k.u;

public final class ApiModule_ProvideUserApiServiceFactory implements a {
    public static UserApiService provide(u retrofit) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideUserApiService(retrofit));
    }
}
