/*
 * Thin use case that passes batch summary requests to TransactionRepository. It adds no logic, so
 * what the Flow emits is exactly what the repository emits.
 */
package app.transaction.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.transaction.domain.BatchSummary;

import app.transaction.repository.TransactionRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class GetBatchSummariesUseCase {

    private final TransactionRepository repository;

    public GetBatchSummariesUseCase(TransactionRepository transactionRepository) {
        // Throws at construction when no repository is given, so getBatchSummaries never meets a
        // null field.
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        this.repository = transactionRepository;
    }

    public Flow<Resource<List<BatchSummary>>> getBatchSummaries() {
        return this.repository.getBatchSummaries();
    }
}
