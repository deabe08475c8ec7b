/*
 * Static provider that obtains the PaymentService proxy from ApiModule.INSTANCE for the given
 * Retrofit and rejects a null result.
 */
package com.alvivel.mpos.bb.di.module;

import app.mpos.data.api.PaymentService;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTransactionBBPOSApiServiceFactory {
    public static PaymentService provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTransactionBBPOSApiService(retrofit));
    }
}
