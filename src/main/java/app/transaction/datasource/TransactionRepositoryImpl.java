/*
 * Builds the transaction and batch flows that the use cases consume. Each of the four methods
 * creates a one-off NetworkBoundResource and turns it into a Flow of Resource with asFlowSimple.
 * Its fetch step reads the device serial from LocalDataSource and calls the matching
 * TransactionApiDataSource method. Its loadFromDb returns null, saveCallResult stores nothing, and
 * onFetchFailed only null-checks its argument. Only the card lookup does work before the flow
 * exists: it masks the card number and sends that masked string as the filter.
 */
package app.transaction.datasource;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.transaction.domain.Batch;
import com.alvivel.core.transaction.domain.BatchSummary;
import com.alvivel.core.transaction.domain.Transaction;

import app.device.repository.LocalDataSource;
import app.device.repository.NetworkBoundResource;
import app.transaction.repository.TransactionRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class TransactionRepositoryImpl implements TransactionRepository {

    /**
     * Every fetch goes through this remote source; getTransactionApi also exposes it.
     */
    private final TransactionApiDataSource transactionApi;

    /**
     * Supplies the device serial. It is read inside each fetch and not captured here, so every
     * fetch uses whatever serial it returns at that moment.
     */
    private final LocalDataSource coreDataSource;

    public TransactionRepositoryImpl(TransactionApiDataSource transactionApiDataSource, LocalDataSource coreDataSource) {
        Intrinsics.checkNotNullParameter(transactionApiDataSource, "transactionApiDataSource");
        Intrinsics.checkNotNullParameter(coreDataSource, "coreDataSource");
        this.transactionApi = transactionApiDataSource;
        this.coreDataSource = coreDataSource;
    }

    @Override
    public Flow<Resource<List<BatchSummary>>> getBatchSummaries() {
        return (Flow<Resource<List<BatchSummary>>>) new NetworkBoundResource<List<BatchSummary>, List<BatchSummary>> (){

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<List<BatchSummary>>> continuation) {
                // The serial is read when the fetch step runs, not when getBatchSummaries is
                // called.
                return transactionApi.getBatchSummaries(coreDataSource.getDeviceSerial(), continuation);
            }

            @Override
            public Object loadFromDb(Continuation<? super List<BatchSummary>> continuation) {
                // Returns null, so nothing is read from local storage for summaries.
                return null;
            }

            @Override
            public Object saveCallResult(List<BatchSummary> list, Continuation<? super Unit> continuation) {
                // The fetched list is not persisted; returning Unit.INSTANCE ends the step at
                // once.
                return Unit.INSTANCE;
            }

            @Override
            public void onFetchFailed(ApiResponse<List<BatchSummary>> apiResponse) {
                // Only checks that the response is non-null; nothing else is done with the failure
                // here.
                Intrinsics.checkNotNullParameter(apiResponse, "response");
            }

        }.asFlowSimple();
    }

    @Override
    public Flow<Resource<List<Transaction>>> getTransactionsByCard(final String cardNumber) {
        // Throws when card is null, before any masking is attempted.
        Intrinsics.checkNotNullParameter(cardNumber, "card");
        // Mask the card number, keeping the first 8 and last 4 characters
        String init = cardNumber.substring(0, 8);
        Intrinsics.checkNotNullExpressionValue(init, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        // The first cut needs at least 8 characters and this one needs 4, or substring throws
        // StringIndexOutOfBoundsException before any flow is built. The two parts are cut
        // separately, so for inputs shorter than 12 characters they overlap.
        String start = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        Intrinsics.checkNotNullExpressionValue(start, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        // For 1234567890123456 this gives 12345678XX-XXXX3456. The middle is always the fixed text
        // XX-XXXX whatever the input length.
        final String replaced = init + "XX-XXXX" + start;
        return (Flow<Resource<List<Transaction>>>) new NetworkBoundResource<List<Transaction>, List<Transaction>>() {

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<List<Transaction>>> continuation) {
                // Sends the masked value built above as the card filter, never the raw number.
                return transactionApi.getTransactionsByCard(coreDataSource.getDeviceSerial (), replaced, continuation);
            }

            @Override
            public Object loadFromDb(Continuation<? super List<Transaction>> continuation) {
                return null;
            }

            @Override
            public Object saveCallResult(List<Transaction> list, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public void onFetchFailed(ApiResponse<List<Transaction>> apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "response");
            }
        }.asFlowSimple();
    }

    @Override
    public Flow<Resource<List<Batch>>> getBatches() {
        return (Flow<Resource<List<Batch>>>) new NetworkBoundResource<List<Batch>, List<Batch>>() {

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<List<Batch>>> continuation) {
                // Same pattern as getBatchSummaries, but it calls the batch list source.
                return transactionApi.getBatches(coreDataSource.getDeviceSerial(), continuation);
            }

            @Override
            public Object loadFromDb(Continuation<? super List<Batch>> continuation) {
                // Returns null, so there is no local read for batches either.
                return null;
            }

            @Override
            public Object saveCallResult(List<Batch> list, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

        @Override
        public void onFetchFailed(ApiResponse<List<Batch>> apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "response");
            }
        }.asFlowSimple();
    }

    @Override
    public  Flow<Resource<List<Transaction>>> getTransactions() {
        return (Flow<Resource<List<Transaction>>>) new NetworkBoundResource<List<Transaction>, List<Transaction>>() {

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<List<Transaction>>> continuation) {
                // Fetches every transaction for the current serial; it uses the same endpoint as
                // the card lookup but without a card filter.
                return transactionApi.getTransactions(coreDataSource.getDeviceSerial(), continuation);
            }

            @Override
            public Object loadFromDb(Continuation<? super List<Transaction>> continuation) {
                return null;
            }

            @Override
            public Object saveCallResult(List<Transaction> list, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public void onFetchFailed(ApiResponse<List<Transaction>> apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "response");
            }
        }.asFlowSimple();
    }

    /**
     * Returns the injected local source, the same instance every fetch reads the serial from.
     */
    public final LocalDataSource getCoreDataSource() {
        return coreDataSource;
    }

    /**
     * Returns the injected remote source used by all four fetch steps.
     */
    public final TransactionApiDataSource getTransactionApi() {
        return transactionApi;

    }
}
