/*
 * Retrofit endpoints for registration, declared as Kotlin suspend functions through the trailing
 * Continuation parameter, with paths relative to the Retrofit base URL. The three POSTs send their
 * argument as the request body. The two GETs send rif as a query parameter, and the parameters
 * call also sends the application name and version. Each returns the raw Response, so the status
 * and error body stay available to the mapping layer.
 */
package app.registration.api;

import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.framework.api.model.ApiDataResponse;
import com.alvivel.core.registration.domain.RegistrationMarriage;
import com.alvivel.core.registration.domain.RegistrationParams;
import com.alvivel.core.registration.domain.RegistrationPayment;
import com.alvivel.core.registration.domain.RegistrationPaymentResponse;
import com.alvivel.core.registration.domain.RegistrationStates;
import com.alvivel.core.registration.domain.UserRegistration;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegistrationApi {
    @POST("marriage")
    Object postMarriage(@Body RegistrationMarriage registrationMarriage, Continuation<? super Response<ResponseData>> continuation);

    @POST("payment2")
    Object postPayment(@Body RegistrationPayment registrationPayment, Continuation<? super Response<RegistrationPaymentResponse>> continuation);

    @POST("affiliate2")
    Object postUserRegistration(@Body UserRegistration userRegistration, Continuation<? super Response<ResponseData>> continuation);

    /**
     * The query names rif, application and applicationVersion are sent exactly as written, so
     * renaming one changes the request the server receives.
     */
    @GET("registrationinformation")
    Object getRegistrationParams(@Query("rif") String rif, @Query("application") String application, @Query("applicationVersion") String applicationVersion, Continuation<? super Response<ApiDataResponse<RegistrationParams>>> continuation);

    @GET("aggregateInventory")
    Object getRegistrationStates(@Query("rif") String rif, Continuation<? super Response<ApiDataResponse<RegistrationStates>>> continuation);
}
