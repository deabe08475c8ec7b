/*
 * Connects the purchase screens to the MPOS use cases. Each action launches a coroutine in
 * viewModelScope that collects one use case's flow until it completes or the ViewModel is cleared,
 * logging every emission. getTransaction and purchase also push each emission into a LiveData. The
 * class also holds plain state that the activity reads or writes directly: dollarMode,
 * transactionActive, loadingState and two three-slot flag arrays that drive the activity's timeout
 * check.
 */
package com.alvivel.core.menu.purchase.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.repository.LocalDataSource
import app.mpos.usecase.ObserveAccountStatusUseCase
import app.mpos.usecase.ObserveReaderStatusUseCase
import app.mpos.usecase.ObserveTransactionStatusUseCase
import com.alvivel.core.domain.getValue
import com.alvivel.core.mpos.domain.AccountType
import com.alvivel.core.mpos.domain.MPOSStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import org.slf4j.LoggerFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseViewModel @Inject constructor(
        private val readCardMPOSUseCase: ObserveTransactionStatusUseCase,
        private val getTransactionMPOSUseCase: ObserveAccountStatusUseCase,
        private val cancelTransactionMPOSUseCase: ObserveReaderStatusUseCase,
        private val coreDataSource: LocalDataSource
) : ViewModel() {

    fun getRateValue(): Long {
        // A null profile, configuration or rate gives 0.
        return  coreDataSource.profile?.configuration?.rate?.getValue() ?: 0L
    }

    var dollarMode: Boolean = false

    fun isDollarMode(): Boolean = dollarMode
    private val logger = LoggerFactory.getLogger(PurchaseViewModel::class.java)
    val transactionStatus = MutableLiveData<MPOSStatus>()
    val presentationStatus = MutableLiveData<MPOSStatus>()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Slot i here pairs with slot i of transactionFlags. The arrays are val, but their slots can
     * still be changed. The activity's timeout cancels when a slot is true here and false there.
     */
    val readCardFlags = booleanArrayOf(false, false, false)
    val transactionFlags = booleanArrayOf(false, false, false)
    var transactionActive: Boolean = false
    fun cancelTransaction() {
        viewModelScope.launch {
            cancelTransactionMPOSUseCase.execute().collect {
                logger.debug("PurchaseViewModel - MPOS - getTransaction  = $it")
            }
        }
    }

    fun getTransaction(type: Int) {
        viewModelScope.launch {
            // type indexes AccountType in declaration order, and a value outside that range
            // throws.
            getTransactionMPOSUseCase.execute(AccountType.values()[type]).collect {
                logger.debug("PurchaseViewModel - MPOS - getTransaction  = $it")
                presentationStatus.value = it

            }
        }
    }

    fun purchase(ci: String, amount: Long) {
        viewModelScope.launch {
            // ci must parse as a Long, or toLong throws inside the coroutine before the use case
            // runs.
            readCardMPOSUseCase.execute(ci.toLong(), amount, null).collect {
                logger.debug("PurchaseViewModel - MPOS - PRESENTATION  = $it")
                transactionStatus.value = it

            }
        }
    }
}
