/*
 * Drives an annulment screen: each public method launches a coroutine in viewModelScope that
 * collects a flow from one use case and posts each emitted value to its own LiveData for the view
 * to observe. annulment reads the mutable amount and transactionNsu fields, so callers set them
 * first, and amount must be non-null. Each collection runs until its flow completes or the
 * ViewModel is cleared. Calling a method again starts another collector that writes to the same
 * LiveData.
 */
package com.alvivel.core.menu.annulment.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mpos.usecase.ObserveAccountStatusUseCase
import app.mpos.usecase.ObserveDeviceStatusUseCase
import app.mpos.usecase.ObserveTransactionStatusUseCase
import app.transaction.usecase.GetTransactionsByCardUseCase
import app.transaction.usecase.GetTransactionsUseCase
import com.alvivel.core.domain.Resource
import com.alvivel.core.mpos.domain.AccountType
import com.alvivel.core.mpos.domain.MPOSStatus
import com.alvivel.core.transaction.domain.Transaction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

class AnnulmentViewModel(
    private val getTransactionsByCard: GetTransactionsByCardUseCase,
    private val readCardMPOS: ObserveDeviceStatusUseCase,
    private val readCardMPOSUseCase: ObserveTransactionStatusUseCase,
    private val getTransactionMPOSUseCase: ObserveAccountStatusUseCase,
    private val getTransactions: GetTransactionsUseCase
) : ViewModel() {

    val readCardStatus = MutableLiveData<MPOSStatus>()
    val transactionsResource = MutableLiveData<Resource<List<Transaction>>>()

    /**
     * The caller sets these before annulment, and transactionNsu is passed to the use case
     * unchanged.
     */
    var transactionNsu: String? = null
    var receiptCode: String? = null
    var amount: String? = null
    var pendingDescription: String? = null
    val annulmentStatus = MutableLiveData<MPOSStatus>()
    val transactionStatus = MutableLiveData<MPOSStatus>()
    private val log = LoggerFactory.getLogger(AnnulmentViewModel::class.java)

    fun annulment() {
        viewModelScope.launch {


            //  amount
            var amountMPOS: String = ""
            // Converts a dot-separated amount to whole cents: "12.5" becomes "1250", "12.50"
            // becomes "1250" and "12" becomes "1200".
            amount!!.let {
                val splitedAmount = amount!!.split(".")
                amountMPOS = if (splitedAmount.size > 1) {
                    if (splitedAmount[1].length == 1) amount!!.replace(".", "") + "0"
                    else amount!!.replace(".", "")
                } else {
                    amount + "00"
                }
            }

            // Commas are stripped before parsing, so "1,234.50" yields 123450, and any text that
            // is still not numeric makes toLong throw.
            readCardMPOSUseCase.execute(0,amountMPOS.replace(",","").toLong(),transactionNsu)
                .collect {
                    log.debug("PurchaseViewModel - MPOS - PRESENTATION  = $it")
                    annulmentStatus.value = it
                }
        }
    }


    fun getTransaction(typeAccount: Int) {
        viewModelScope.launch {
            // typeAccount is used as an ordinal into AccountType, so a value outside its range
            // throws inside the coroutine before collection starts.
            getTransactionMPOSUseCase.execute(AccountType.values()[typeAccount]).collect {
                log.debug("PurchaseViewModel - MPOS - getTransaction  = $it")
                transactionStatus.value = it
            }
        }
    }

    fun getTransactionsByCard(card: String) {
        viewModelScope.launch {
            getTransactionsByCard.getTransactionsByCard(card).collect {
                log.debug("AnnulmentViewModel - MPOS - PRESENTATION  = $it")
                transactionsResource.value = it
            }
        }
    }

    fun readCard() {
        viewModelScope.launch {
            readCardMPOS.execute().collect {
                log.debug("AnnulmentViewModel - MPOS - PRESENTATION  = $it")
                readCardStatus.value = it
            }
        }
    }


}
