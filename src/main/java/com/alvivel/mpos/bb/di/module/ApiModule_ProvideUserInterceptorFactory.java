package com.alvivel.mpos.bb.di.module;

import app.device.repository.LocalDataSource;
import app.pos.core.user.remote.api.UserInterceptor;
import f.a.a;

public final class ApiModule_ProvideUserInterceptorFactory implements a {
    public static UserInterceptor provide(LocalDataSource coreDataSource) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideUserInterceptor(coreDataSource));
    }
}
