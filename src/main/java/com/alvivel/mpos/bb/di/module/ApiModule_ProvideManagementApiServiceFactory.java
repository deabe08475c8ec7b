package com.alvivel.mpos.bb.di.module;

import app.pos.core.management.remote.api.ManagementApiService;
import f.a.a;

import k.u;

public final class ApiModule_ProvideManagementApiServiceFactory implements a {
    public static ManagementApiService provide(u retrofit) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideManagementApiService(retrofit));
    }
}
