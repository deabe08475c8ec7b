/*
 * Static provider that wraps the local data source in a new UserInterceptor through
 * ApiModule.INSTANCE and rejects a null result.
 */
package com.alvivel.mpos.bb.di.module;

import app.device.repository.LocalDataSource;
import lib.mpos.core.user.framework.remote.UserInterceptor;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideUserInterceptorFactory {
    public static UserInterceptor provide(LocalDataSource coreDataSource) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserInterceptor(coreDataSource));
    }
}
