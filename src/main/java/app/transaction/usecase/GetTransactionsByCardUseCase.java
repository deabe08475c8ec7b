/*
 * Forwards a card lookup to TransactionRepository. The card is only null-checked here.
 * TransactionRepositoryImpl masks it by cutting substrings, so with that implementation a card
 * shorter than 8 characters throws before any flow is returned.
 */
package app.transaction.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.transaction.domain.Transaction;

import app.transaction.repository.TransactionRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class GetTransactionsByCardUseCase {

    private final TransactionRepository repository;

    public GetTransactionsByCardUseCase(TransactionRepository transactionRepository) {
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        this.repository = transactionRepository;
    }

    public Flow<Resource<List<Transaction>>> getTransactionsByCard(String card) {
        Intrinsics.checkNotNullParameter(card, "card");
        return this.repository.getTransactionsByCard(card);
    }
}
