package com.alvivel.mpos.bb.di.module;

import app.pos.core.common.api.CoreApiService;
import f.a.a;

import k.u;

public final class ApiModule_ProvideCoreApiServiceFactory implements a {
    public static CoreApiService provide(u retrofit) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideCoreApiService(retrofit));
    }
}
