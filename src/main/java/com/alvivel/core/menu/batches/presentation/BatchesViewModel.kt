/*
 * Holds the batch summaries and current device for a batches screen. Batch summaries stay empty
 * until loadBatches is called, which collects the use case's flow into batchesLiveData. The device
 * is fetched when deviceLiveData first gains an active observer.
 */
package com.alvivel.core.menu.batches.presentation

import androidx.lifecycle.LiveData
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BatchesViewModel(
    private val getTransaction: GetTransactionsUseCase,
    private val getBatches: GetBatchSummariesUseCase,
    private val getCurrentDevice: GetDeviceUseCase
) :
    ViewModel() {
    private val batchesLiveData = MutableLiveData<Resource<List<BatchSummary>>>()

    val getBatchesLiveData: MutableLiveData<Resource<List<BatchSummary>>> get() = batchesLiveData
    /**
     * The liveData builder calls getDevice only while this LiveData is observed, and its single
     * emit is the only value it ever receives.
     */
    val deviceLiveData: LiveData<Device> = liveData {
        val res = getCurrentDevice.getDevice()
        emit(res)
    }

    fun loadBatches() {
        viewModelScope.launch {
            getBatches.getBatchSummaries().collect {
                // Each Resource from the flow replaces the previous value. Setting value directly
                // works because viewModelScope launches on the main dispatcher.
                batchesLiveData.value = it
            }
        }
    }
}
