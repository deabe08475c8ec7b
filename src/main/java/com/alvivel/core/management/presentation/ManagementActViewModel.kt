/*
 * Shared state for the management screens. It runs use-case flows in viewModelScope and copies
 * each emitted Resource into LiveData for fragments to observe. fetchDebt, sendPayment and
 * sendRequest each start a new collector, so repeated calls run side by side and write into the
 * same LiveData. isReady is set through setInMenu and read by the activity's back handling. serial
 * and bankName are read once, when the view model is constructed.
 */
package com.alvivel.core.management.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.DebtUseCase
import app.usecase.DeviceFixUseCase
import app.usecase.PaymentUseCase
import app.device.repository.LocalDataSource
import com.alvivel.core.domain.Resource
import com.alvivel.core.domain.ResponseData
import com.alvivel.core.management.domain.Debt
import com.alvivel.core.management.domain.DeviceToFix
import com.alvivel.core.management.domain.Payment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

class ManagementActViewModel(
    private val getErrorFixUseCase: DeviceFixUseCase,
    private val getDebtUseCase: DebtUseCase,
    private val sendPaymentUseCase: PaymentUseCase,
    val coreDataSource: LocalDataSource
) : ViewModel(){

    private val logger = LoggerFactory.getLogger(ManagementActViewModel::class.java)

    /**
     * Cached at construction. sendRequest uses this copy, while sendPayment reads deviceSerial
     * again at call time.
     */
    val serial: String = coreDataSource.deviceSerial
    /**
     * Null when the data source has no current device.
     */
    val bankName: String? = coreDataSource.getCurrentDevice()?.bankName
    var fixResponse: MutableLiveData<Resource<ResponseData>> = MutableLiveData()
    val debt: MutableLiveData<Resource<Debt>> = MutableLiveData()
    var paymentResponse: MutableLiveData<Resource<ResponseData>> = MutableLiveData()
        private set

    var requestCode: String? = null
    var isReady: Boolean = false

    /**
     * The options menu is the graph's start: there back leaves the activity, elsewhere it goes up.
     */
    fun setInMenu(inMenu: Boolean) {
        // For example, setInMenu(true) leaves isReady false, so back finishes the activity.
        isReady = !inMenu
    }

    /** PaymentFragment's name for coreDataSource. */
    fun getDataSource(): LocalDataSource = coreDataSource

    fun fetchDebt(){
        // viewModelScope runs on the main dispatcher, so assigning LiveData.value inside the
        // collector is allowed. Each emission, such as a loading state followed by a result,
        // replaces the previous value.
        viewModelScope.launch {
            getDebtUseCase.observeDebt().collect { resource ->
                debt.value = resource
                logger.debug("CALL ERROR FIX RESPONSE")
            }
        }
    }

    fun sendPayment(phone: String, aba: String, date: String) {
        logger.debug("CALL ERROR FIX IN VIEW MODEL")
        viewModelScope.launch {
            // The payment is built with the serial read at call time, together with the caller's
            // phone, aba and date.
            sendPaymentUseCase.submitPayment(Payment(coreDataSource.deviceSerial, phone, aba, date)).collect { resource ->
                paymentResponse.value = resource
                logger.debug("CALL ERROR FIX RESPONSE")
            }
        }
    }

    fun sendRequest(code: String){
        logger.debug("CALL ERROR FIX IN VIEW MODEL")
        viewModelScope.launch {
            // Pairs the cached serial with the caller's code, and fixResponse receives every
            // resource the flow emits.
            getErrorFixUseCase.submitDeviceToFix(DeviceToFix(serial, code)).collect { resource ->
                fixResponse.value = resource
                logger.debug("CALL ERROR FIX RESPONSE")
            }
        }
    }

}
