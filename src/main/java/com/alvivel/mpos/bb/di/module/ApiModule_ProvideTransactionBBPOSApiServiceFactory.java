package com.alvivel.mpos.bb.di.module;

import app.pos.core.payment.remote.api.TransactionBBPOSApiService;
import f.a.a;

import k.u;

public final class ApiModule_ProvideTransactionBBPOSApiServiceFactory implements a {
    public static TransactionBBPOSApiService provide(u retrofit) {
        return e.b.e_2.d(ApiModule.INSTANCE.provideTransactionBBPOSApiService(retrofit));
    }
}
