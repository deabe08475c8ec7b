package com.alvivel.mpos.bb.di.module;

import app.pos.core.transaction.remote.api.TransactionApiService;
import f.a.a;

import k.u;

public final class ApiModule_ProvideTransactionApiServiceFactory implements a {
    public static TransactionApiService provide(u retrofit) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideTransactionApiService(retrofit));
    }
}
