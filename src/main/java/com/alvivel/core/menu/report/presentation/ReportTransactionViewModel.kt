/*
 * Exposes transaction data and the current device to a report screen as LiveData. Calling
 * loadTransactions starts a coroutine in viewModelScope that collects the use case's flow and
 * pushes each emitted Resource into transactions, so observers see every state in the order it
 * arrives.
 */
package com.alvivel.core.menu.report.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.device.usecase.GetDeviceUseCase
import app.transaction.usecase.GetBatchSummariesUseCase
import app.transaction.usecase.GetTransactionsUseCase
import com.alvivel.core.domain.Device
import com.alvivel.core.domain.Resource
import com.alvivel.core.transaction.domain.BatchSummary
import com.alvivel.core.transaction.domain.Transaction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReportTransactionViewModel(
    private val getTransaction: GetTransactionsUseCase,
    private val getBatches: GetBatchSummariesUseCase,
    private val getCurrentDevice: GetDeviceUseCase
) : ViewModel() {

    val transactions = MutableLiveData<Resource<List<Transaction>>>()

    private val batches = MutableLiveData<Resource<List<BatchSummary>>>()

    /**
     * The liveData builder runs this block only once the LiveData gains an active observer, and it
     * emits a single device lookup.
     */
    val currentDevice = liveData<Device?> {
        emit(getCurrentDevice.getDevice())
    }

    fun loadTransactions() {
        viewModelScope.launch {
            getTransaction.getTransactions(0).collect {
                transactions.value = it
            }
        }
    }

}
