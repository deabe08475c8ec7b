package com.alvivel.mpos.bb.di.module;

import app.pos.core.registration.remote.api.RegistrationApiService;
import f.a.a;

import k.u;

public final class ApiModule_ProvideRegistrationApiServiceFactory implements a {
    public static RegistrationApiService provide(u retrofit) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideRegistrationApiService(retrofit));
    }
}
