package com.alvivel.core.transaction.presentation

import com.alvivel.core.domain.Resource
import com.alvivel.core.transaction.domain.Transaction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every Resource emitted by the flow, in order, to the model's transactionsLiveData.
 */
class TransactionResourceCollector(private val model: TransactionViewModel) : FlowCollector<Resource<List<Transaction>>> {
    override suspend fun emit(value: Resource<List<Transaction>>) {
        model.transactionsLiveData.value = value
    }
}
