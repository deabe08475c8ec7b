package com.alvivel.mpos.bb.di.module;

import f.a.a;

public final class ApiModule_ProvideHttpLoggingInterceptorFactory implements a {
    public static h.j0.a provide() {
        return e.b.e_2.d(ApiModule.INSTANCE.provideHttpLoggingInterceptor());
    }
}
