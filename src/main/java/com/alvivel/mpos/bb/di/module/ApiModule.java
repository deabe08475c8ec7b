package com.alvivel.mpos.bb.di.module;

import app.pos.core.common.api.CoreApiService;
import app.device.repository.LocalDataSource;
import app.pos.core.management.remote.api.ManagementApiService;
import app.pos.core.payment.remote.api.TransactionBBPOSApiService;
import app.pos.core.registration.remote.api.RegistrationApiService;
import app.pos.core.transaction.remote.api.TransactionApiService;
import app.pos.core.user.remote.api.UserApiService;
import app.pos.core.user.remote.api.UserInterceptor;
import h.a0;
import h.j0.a;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import k.u;

public final class ApiModule {
    public static final ApiModule INSTANCE = new ApiModule();

    private ApiModule() {
    }

    public final UserApiService provideUserApiService(u retrofit) {
        Object service = retrofit.b(UserApiService.class);
        return (UserApiService) service;
    }

    public final UserInterceptor provideUserInterceptor(LocalDataSource coreDataSource) {
        return new UserInterceptor(coreDataSource);
    }

    public final CoreApiService provideCoreApiService(u retrofit) {
        Object service = retrofit.b(CoreApiService.class);
        return (CoreApiService) service;
    }

    public final a provideHttpLoggingInterceptor() {
        a loggingInterceptor = new a(null, 1, null);
        loggingInterceptor.d(a.a_2.BODY);
        return loggingInterceptor;
    }

    public final ManagementApiService provideManagementApiService(u retrofit) {
        Object service = retrofit.b(ManagementApiService.class);
        return (ManagementApiService) service;
    }

    public final a0 provideOkHttpClient(a httpLoggingInterceptor, UserInterceptor userInterceptor) {
        try {
            a0.a builder = new a0.a();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            a0.a clientBuilder = builder.c(60L, timeUnit).I(60L, timeUnit).L(60L, timeUnit).J(false);
            clientBuilder.a(userInterceptor);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagerArr = trustManagerFactory.getTrustManagers();
            SSLContext instance = SSLContext.getInstance("TLSv1.2");
            instance.init(null, trustManagerArr, new SecureRandom());
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            clientBuilder.K(socketFactory, (X509TrustManager) trustManagerArr[0]);
            return clientBuilder.b();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final RegistrationApiService provideRegistrationApiService(u retrofit) {
        Object service = retrofit.b(RegistrationApiService.class);
        return (RegistrationApiService) service;
    }

    public final u provideRetrofit(a0 okHttpClient) {
        u retrofit = new u.b_2().b("http://203.0.113.10:8081/").f(okHttpClient).a(k.z.a.a.f()).d();
        return retrofit;
    }

    public final u provideRetrofitWithRx(a0 okHttpClient) {
        u retrofit = new u.b_2().b("http://203.0.113.10:8081/").f(okHttpClient).a(k.z.b.k_2.f()).a(k.z.a.a.f()).d();
        return retrofit;
    }

    public final TransactionApiService provideTransactionApiService(u retrofit) {
        Object service = retrofit.b(TransactionApiService.class);
        return (TransactionApiService) service;
    }

    public final TransactionBBPOSApiService provideTransactionBBPOSApiService(u retrofit) {
        Object service = retrofit.b(TransactionBBPOSApiService.class);
        return (TransactionBBPOSApiService) service;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
