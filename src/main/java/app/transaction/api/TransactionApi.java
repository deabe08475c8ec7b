/*
 * Retrofit definitions of the device transaction endpoints. In each one the device serial fills
 * the {serial} path segment. The trailing Continuation makes every method a Kotlin suspend
 * function, and the result is the full Response wrapping an ApiDataResponse body.
 */
package app.transaction.api;

import com.alvivel.core.framework.api.model.ApiDataResponse;

import app.transaction.remote.model.BatchResponse;
import app.transaction.remote.model.BatchSummaryResponse;
import app.transaction.remote.model.TransactionResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionApi {

    @GET("/devices/{serial}/transactions")
    Object getTransactions(@Path("serial") String str, Continuation<? super Response<ApiDataResponse<TransactionResponse>>> continuation);

    /**
     * Uses the same path as getTransactions, with the card value added as the card query parameter
     * to narrow the list.
     */
    @GET("/devices/{serial}/transactions")
    Object getTransactionsByCard(@Path("serial") String deviceId, @Query("card") String card, Continuation<? super Response<ApiDataResponse<TransactionResponse>>> continuation);

    @GET("/devices/{serial}/batches")
    Object getBatchSummaries(@Path("serial") String str, Continuation<? super Response<ApiDataResponse<BatchSummaryResponse>>> continuation);

    /**
     * The path here is the singular batch, which is separate from the batches path used for
     * summaries.
     */
    @GET("/devices/{serial}/batch")
    Object getBatches(@Path("serial") String str, Continuation<? super Response<ApiDataResponse<BatchResponse>>> continuation);
}
