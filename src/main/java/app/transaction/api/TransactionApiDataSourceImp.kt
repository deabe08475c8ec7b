/*
 * Fetches transactions, batch summaries and batches from the transaction API and converts each
 * payload from its remote model into a domain list. Every method takes the same two steps: the
 * service result goes through toApiResponse, then a new ApiResponse copies the code, message,
 * success flag and error and maps only the data.
 */
package app.transaction.api

import app.network.api.toApiResponse
import app.transaction.datasource.TransactionApiDataSource
import app.transaction.remote.model.toBatchSummaries
import app.transaction.remote.model.toBatches
import app.transaction.remote.model.toTransactions
import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.transaction.domain.Batch
import com.alvivel.core.transaction.domain.BatchSummary
import com.alvivel.core.transaction.domain.Transaction

class TransactionApiDataSourceImp(
    private val transactionApiService: TransactionApi
) : TransactionApiDataSource {

    override suspend fun getTransactions(cardNumber: String): ApiResponse<List<Transaction>> {
        val response = transactionApiService.getTransactions(cardNumber)
            .toApiResponse()
        // The arguments are positional, so they must follow the ApiResponse constructor order:
        // code, message, data, isSuccessful, error. The safe call keeps data null when none came
        // back, while the status fields still pass through.
        return ApiResponse(
            response.code,
            response.message,
            response.data?.toTransactions(),
            response.isSuccessful,
            response.error
        )
    }

    /**
     * Works like getTransactions but is scoped by both account and card, with the account number
     * first in the service call.
     */
    override suspend fun getTransactionsByCard(accountNumber: String, cardNumber: String): ApiResponse<List<Transaction>> {
        val response = transactionApiService.getTransactionsByCard(accountNumber, cardNumber)
            .toApiResponse()
        return ApiResponse(
            response.code,
            response.message,
            response.data?.toTransactions(),
            response.isSuccessful,
            response.error
        )
    }

    override suspend fun getBatchSummaries(imei: String): ApiResponse<List<BatchSummary>> {
        val response = transactionApiService.getBatchSummaries(imei)
            .toApiResponse()
        return ApiResponse(
            response.code,
            response.message,
            response.data?.toBatchSummaries(),
            response.isSuccessful,
            response.error
        )
    }

    override suspend fun getBatches(accountNumber: String): ApiResponse<List<Batch>> {
        val response = transactionApiService.getBatches(accountNumber)
            .toApiResponse()
        return ApiResponse(
            response.code,
            response.message,
            response.data?.toBatches(),
            response.isSuccessful,
            response.error
        )
    }
}
