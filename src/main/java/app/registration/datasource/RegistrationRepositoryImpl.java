/*
 * Exposes each registration call as a Flow of Resource by wrapping one RegistrationDataSource call
 * in an anonymous NetworkBoundResource and returning its asFlowSimple flow. No result is stored
 * locally. Every loadFromDb returns null, every saveCallResult does nothing and returns Unit, and
 * every onFetchFailed only checks its argument for null. The anonymous subclasses capture the
 * method argument and reach the data sources through the outer getters, so both sources stay fixed
 * for the life of the repository.
 */
package app.registration.datasource;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.registration.domain.RegistrationMarriage;
import com.alvivel.core.registration.domain.RegistrationParams;
import com.alvivel.core.registration.domain.RegistrationPayment;
import com.alvivel.core.registration.domain.RegistrationPaymentResponse;
import com.alvivel.core.registration.domain.RegistrationStates;
import com.alvivel.core.registration.domain.UserRegistration;

import app.device.repository.LocalDataSource;
import app.device.repository.NetworkBoundResource;
import app.registration.usecase.repository.RegistrationRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class RegistrationRepositoryImpl implements RegistrationRepository {
    /**
     * Supplies the application name and version that getRegistrationParams adds to its request; no
     * other method here reads it.
     */
    private final LocalDataSource coreDataSource;
    /**
     * Target of every fetchFromNetwork call in this class.
     */
    private final RegistrationDataSource registrationDataSource;

    /**
     * Both sources are null-checked here, so later fetches call them without further checks.
     */
    public RegistrationRepositoryImpl(RegistrationDataSource registrationDataSource, LocalDataSource coreDataSource) {
        Intrinsics.checkNotNullParameter(registrationDataSource, "registrationDataSource");
        Intrinsics.checkNotNullParameter(coreDataSource, "coreDataSource");
        this.registrationDataSource = registrationDataSource;
        this.coreDataSource = coreDataSource;
    }

    /**
     * Getters used by the anonymous NetworkBoundResource subclasses below to reach the fields.
     */
    public final LocalDataSource getCoreDataSource() {
        return this.coreDataSource;
    }

    public final RegistrationDataSource getRegistrationDataSource() {
        return this.registrationDataSource;
    }

    /**
     * rif is passed to the data source as given; this method does not null-check it.
     */
    @Override
    public Flow<Resource<RegistrationStates>> getRegistrationStates(final String rif) {
        return new NetworkBoundResource<RegistrationStates, RegistrationStates>() {
            @Override
            public void onFetchFailed(ApiResponse<RegistrationStates> response) {
                Intrinsics.checkNotNullParameter(response, "response");
            }

            @Override
            public Object loadFromDb(Continuation<? super RegistrationStates> continuation) {
                // No local copy exists, so every load returns null.
                return null;
            }

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<RegistrationStates>> continuation) {
                // The Continuation is passed straight through, so this returns whatever the data
                // source's suspend call returns: either its ApiResponse or the coroutine
                // suspension marker.
                return getRegistrationDataSource().getRegistrationStates(rif, continuation);
            }

            @Override
            public Object saveCallResult(RegistrationStates registrationStates, Continuation<? super Unit> continuation) {
                // The fetched states are not persisted; Unit is returned only to complete the
                // suspend call.
                return Unit.INSTANCE;
            }
        }.asFlowSimple();
    }

    @Override
    public Flow<Resource<ResponseData>> submitRegistration(final UserRegistration userAffiliate) {
        // The registration is null-checked when the flow is built, before any fetch runs.
        Intrinsics.checkNotNullParameter(userAffiliate, "userAffiliate");
        return new NetworkBoundResource<ResponseData, ResponseData>() {
            @Override
            public void onFetchFailed(ApiResponse<ResponseData> response) {
                Intrinsics.checkNotNullParameter(response, "response");
            }

            @Override
            public Object loadFromDb(Continuation<? super ResponseData> continuation) {
                return null;
            }

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<ResponseData>> continuation) {
                // Sends the captured userAffiliate through postUserRegistration; the outcome
                // arrives only as the data source's ApiResponse.
                return getRegistrationDataSource().postUserRegistration(userAffiliate, continuation);
            }

            @Override
            public Object saveCallResult(ResponseData responseData, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        }.asFlowSimple();
    }

    @Override
    public Flow<Resource<RegistrationPaymentResponse>> submitPayment(final RegistrationPayment registrationPayment) {
        // The payment is not null-checked here; RegisterPaymentUseCase checks it before calling.
        return new NetworkBoundResource<RegistrationPaymentResponse, RegistrationPaymentResponse>() {
            @Override
            public void onFetchFailed(ApiResponse<RegistrationPaymentResponse> response) {
                Intrinsics.checkNotNullParameter(response, "response");
            }

            @Override
            public Object loadFromDb(Continuation<? super RegistrationPaymentResponse> continuation) {
                return null;
            }

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<RegistrationPaymentResponse>> continuation) {
                // Posts the captured payment; saveCallResult below discards the response once it
                // is fetched.
                return getRegistrationDataSource().postPayment(registrationPayment, continuation);
            }

            @Override
            public Object saveCallResult(RegistrationPaymentResponse registrationPaymentResponse, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        }.asFlowSimple();
    }

    @Override
    public Flow<Resource<RegistrationParams>> getRegistrationParams(final String rif) {
        return new NetworkBoundResource<RegistrationParams, RegistrationParams>() {
            @Override
            public void onFetchFailed(ApiResponse<RegistrationParams> response) {
                Intrinsics.checkNotNullParameter(response, "response");
            }

            @Override
            public Object loadFromDb(Continuation<? super RegistrationParams> continuation) {
                return null;
            }

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<RegistrationParams>> continuation) {
                // The app name and version are read from coreDataSource each time a fetch runs,
                // not when the flow is created, so a later change to those values reaches later
                // fetches.
                return getRegistrationDataSource().getRegistrationParams(rif, getCoreDataSource().getAppName(), getCoreDataSource().getAppVersion(), continuation);
            }

            @Override
            public Object saveCallResult(RegistrationParams registrationParams, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        }.asFlowSimple();
    }

    @Override
    public Flow<Resource<ResponseData>> submitMarriage(final RegistrationMarriage registrationMarriage) {
        // Checked when the flow is built, so a null marriage fails before any network call.
        Intrinsics.checkNotNullParameter(registrationMarriage, "registrationMarriage");
        return new NetworkBoundResource<ResponseData, ResponseData>() {
            @Override
            public void onFetchFailed(ApiResponse<ResponseData> response) {
                Intrinsics.checkNotNullParameter(response, "response");
            }

            @Override
            public Object loadFromDb(Continuation<? super ResponseData> continuation) {
                return null;
            }

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<ResponseData>> continuation) {
                // Posts the captured marriage; as in the other methods, nothing is cached and
                // saveCallResult only returns Unit.
                return getRegistrationDataSource().postMarriage(registrationMarriage, continuation);
            }

            @Override
            public Object saveCallResult(ResponseData responseData, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        }.asFlowSimple();
    }
}
