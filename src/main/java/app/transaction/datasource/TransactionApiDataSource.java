/*
 * Suspend-style source of transaction data keyed by device id. It yields domain lists wrapped in
 * ApiResponse rather than HTTP Response objects. TransactionRepositoryImpl calls each method from
 * a NetworkBoundResource fetch and passes the LocalDataSource serial as the device id.
 */
package app.transaction.datasource;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.transaction.domain.Batch;
import com.alvivel.core.transaction.domain.BatchSummary;
import com.alvivel.core.transaction.domain.Transaction;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface TransactionApiDataSource {

    Object getTransactions(String deviceId, Continuation<? super ApiResponse<List<Transaction>>> continuation);

    Object getTransactionsByCard(String deviceId, String cardNumber, Continuation<? super ApiResponse<List<Transaction>>> continuation);

    Object getBatchSummaries(String deviceId, Continuation<? super ApiResponse<List<BatchSummary>>> continuation);

    Object getBatches(String deviceId, Continuation<? super ApiResponse<List<Batch>>> continuation);
}
