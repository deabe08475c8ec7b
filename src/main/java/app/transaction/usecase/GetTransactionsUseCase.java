/*
 * Returns the repository Flow of all transactions for the current device.
 */
package app.transaction.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.transaction.domain.Transaction;

import app.transaction.repository.TransactionRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class GetTransactionsUseCase {

    private final TransactionRepository repository;

    public GetTransactionsUseCase(TransactionRepository transactionRepository) {
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        this.repository = transactionRepository;
    }

    /**
     * Each call asks the repository for a new Flow; with TransactionRepositoryImpl that means a
     * fresh NetworkBoundResource each time.
     */
    public Flow<Resource<List<Transaction>>> getTransactions(int page) {
        return this.repository.getTransactions();
    }
}
