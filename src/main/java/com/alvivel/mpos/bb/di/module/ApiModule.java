/*
 * Singleton of provider methods that assemble the network stack in dependency order. A
 * UserInterceptor over the local data source feeds the OkHttpClient, the client feeds a Retrofit
 * instance, and each Retrofit instance produces the typed service proxies. The ApiModule_*Factory
 * classes reach these methods through INSTANCE and null-check each result.
 */
package com.alvivel.mpos.bb.di.module;

import app.network.api.DeviceApi;
import app.device.repository.LocalDataSource;
import app.management.datasource.api.ManagementService;
import app.mpos.data.api.PaymentService;
import app.registration.api.RegistrationApi;
import app.transaction.api.TransactionApi;
import lib.mpos.core.user.framework.remote.UserApiService;
import lib.mpos.core.user.framework.remote.UserInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiModule {
    public static final ApiModule INSTANCE = new ApiModule();

    private ApiModule() {
    }

    public final UserApiService provideUserApiService(Retrofit retrofit) {
        return retrofit.create(UserApiService.class);
    }

    public final UserInterceptor provideUserInterceptor(LocalDataSource coreDataSource) {
        return new UserInterceptor(coreDataSource);
    }

    public final DeviceApi provideCoreApiService(Retrofit retrofit) {
        return retrofit.create(DeviceApi.class);
    }

    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    public final ManagementService provideManagementApiService(Retrofit retrofit) {
        return retrofit.create(ManagementService.class);
    }

    public final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, UserInterceptor userInterceptor) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Each connect, read and write phase may take up to 60 seconds, and a failed
            // connection is not retried automatically.
            OkHttpClient.Builder clientBuilder = builder.connectTimeout(60L, timeUnit).readTimeout(60L, timeUnit).writeTimeout(60L, timeUnit).retryOnConnectionFailure(false);
            clientBuilder.addInterceptor(userInterceptor);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagerArr = trustManagerFactory.getTrustManagers();
            // The context is limited to TLSv1.2 and seeded with a fresh SecureRandom.
            SSLContext instance = SSLContext.getInstance("TLSv1.2");
            instance.init(null, trustManagerArr, new SecureRandom());
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            // OkHttp needs the trust manager that matches the socket factory, so the first one is
            // cast to X509TrustManager.
            clientBuilder.sslSocketFactory(socketFactory, (X509TrustManager) trustManagerArr[0]);
            return clientBuilder.build();
        } catch (Throwable throwable) {
            // Any failure, such as an unknown algorithm or a key store error, is rethrown as it
            // is, neither wrapped nor declared.
            throw sneakyThrow(throwable);
        }
    }

    public final RegistrationApi provideRegistrationApiService(Retrofit retrofit) {
        return retrofit.create(RegistrationApi.class);
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL comes from the alvivel.api.url system property and falls back to the
        // built-in address; Retrofit rejects a base URL whose path does not end in "/".
        return new Retrofit.Builder().baseUrl(System.getProperty("alvivel.api.url", "http://203.0.113.10:8081/")).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public final Retrofit provideRetrofitWithRx(OkHttpClient okHttpClient) {
        // Converters are consulted in registration order, so the scalars converter handles String
        // and primitive bodies as plain text before Gson sees them.
        return new Retrofit.Builder().baseUrl(System.getProperty("alvivel.api.url", "http://203.0.113.10:8081/")).client(okHttpClient).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public final TransactionApi provideTransactionApiService(Retrofit retrofit) {
        return retrofit.create(TransactionApi.class);
    }

    public final PaymentService provideTransactionBBPOSApiService(Retrofit retrofit) {
        return retrofit.create(PaymentService.class);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
