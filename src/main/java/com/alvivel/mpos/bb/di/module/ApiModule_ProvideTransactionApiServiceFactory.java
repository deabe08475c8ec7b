/*
 * Static provider that obtains the TransactionApi proxy from ApiModule.INSTANCE for the given
 * Retrofit and rejects a null result.
 */
package com.alvivel.mpos.bb.di.module;

import app.transaction.api.TransactionApi;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTransactionApiServiceFactory {
    public static TransactionApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTransactionApiService(retrofit));
    }
}
