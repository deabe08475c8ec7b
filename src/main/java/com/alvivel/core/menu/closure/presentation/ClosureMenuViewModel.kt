/*
 * Supplies a closure screen with batches, the current device and the MPOS status during a closure.
 * Batches and device load lazily through liveData builders once they are observed. Status updates
 * only arrive after startClosure is called, and each one is written to statusLiveData and logged.
 */
package com.alvivel.core.menu.closure.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.device.usecase.GetDeviceUseCase
import app.usecase.MposStatusUseCase
import app.transaction.usecase.GetBatchesUseCase
import com.alvivel.core.domain.Device
import com.alvivel.core.domain.Resource
import com.alvivel.core.mpos.domain.MPOSStatus
import com.alvivel.core.transaction.domain.Batch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ClosureMenuViewModel(
    private val getBatch: GetBatchesUseCase,
    private val getCurrentDevice: GetDeviceUseCase,
    private val managementUseCase: MposStatusUseCase
) : ViewModel() {
    private val logger: Logger = LoggerFactory.getLogger(ClosureMenuViewModel::class.java)

    private val statusLiveData = MutableLiveData<MPOSStatus>()
    val getStatusLiveData: MutableLiveData<MPOSStatus>
        get() = statusLiveData

    /**
     * Collection runs for as long as the builder stays active, so observers receive each Resource
     * the flow emits, in order.
     */
    val batchLiveData: LiveData<Resource<List<Batch>>> = liveData {
        getBatch.getBatches().collect {
            emit(it)
        }
    }
    val deviceLiveData: LiveData<Device> = liveData {
        val res = getCurrentDevice.getDevice()
        emit(res)
    }

    fun startClosure() {
        viewModelScope.launch {
            // The 3 is passed to observeMposStatus unchanged. Each emitted status overwrites
            // statusLiveData on the main thread, and collection is cancelled along with
            // viewModelScope.
            managementUseCase.observeMposStatus(3).collect() {
                statusLiveData.value = it
                logger.debug("CLOSURE VIEW MODEL RESPONSE = $it")
            }
        }
    }

}
