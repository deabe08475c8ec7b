/*
 * Exposes transaction results to observers. getTransactions launches a coroutine that collects the
 * use case's flow, and TransactionResourceCollector writes each emitted Resource into
 * transactionsLiveData in order.
 */
package com.alvivel.core.transaction.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transaction.usecase.GetTransactionsUseCase
import com.alvivel.core.domain.Resource
import com.alvivel.core.transaction.domain.Transaction
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

class TransactionViewModel(private val getTransaction: GetTransactionsUseCase) :
    ViewModel() {

    val transactionsLiveData: MutableLiveData<Resource<List<Transaction>>> = MutableLiveData()

    @OptIn(InternalCoroutinesApi::class)
    fun getTransactions() {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared,
        // and each call starts another independent collection.
        viewModelScope.launch {
            getTransaction.getTransactions(0).collect(
                TransactionResourceCollector(
                    this@TransactionViewModel
                )
            )
        }
    }
}
