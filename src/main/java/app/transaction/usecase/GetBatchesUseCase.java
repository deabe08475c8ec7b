/*
 * Gives callers the batch list Flow from TransactionRepository unchanged; the repository chooses
 * the device and the endpoint.
 */
package app.transaction.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.transaction.domain.Batch;

import app.transaction.repository.TransactionRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class GetBatchesUseCase {

    private final TransactionRepository repository;

    public GetBatchesUseCase(TransactionRepository transactionRepository) {
        // Throws at construction if the repository is null.
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        this.repository = transactionRepository;
    }

    public Flow<Resource<List<Batch>>> getBatches() {
        return this.repository.getBatches();
    }
}
