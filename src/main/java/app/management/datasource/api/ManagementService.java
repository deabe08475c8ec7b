/*
 * Retrofit declaration of the three management endpoints, written as Kotlin suspend functions seen
 * from Java. Each method takes a Continuation and returns Object, and the Retrofit Response
 * carries the HTTP status and parsed body.
 */
package app.management.datasource.api;

import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.framework.api.model.ApiDataResponse;
import com.alvivel.core.management.domain.Debt;
import com.alvivel.core.management.domain.DeviceToFix;
import com.alvivel.core.management.domain.Payment;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ManagementService {

    /**
     * The serial argument replaces the {serial} segment of the path.
     */
    @GET("devices/{serial}/debt")
    Object fetchDebt(
        @Path("serial") String serial,
        Continuation<? super Response<ApiDataResponse<Debt>>> continuation
    );

    @POST("payment")
    Object submitPayment(
        @Body Payment payment,
        Continuation<? super Response<ResponseData>> continuation
    );

    @POST("errorSolution")
    Object submitDeviceToFix(
        @Body DeviceToFix deviceToFix,
        Continuation<? super Response<ResponseData>> continuation
    );

}
