/*
 * Contract for the transaction data that the use cases read. Each method returns a Flow of
 * Resource around a list, and only the card lookup takes an argument. No method takes a device
 * serial, so an implementation must supply it.
 */
package app.transaction.repository;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.transaction.domain.Batch;
import com.alvivel.core.transaction.domain.BatchSummary;
import com.alvivel.core.transaction.domain.Transaction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface TransactionRepository {

    Flow<Resource<List<Transaction>>> getTransactions();

    Flow<Resource<List<Transaction>>> getTransactionsByCard(String card);

    Flow<Resource<List<Batch>>> getBatches();

    Flow<Resource<List<BatchSummary>>> getBatchSummaries();
}
