/*
 * Drives the menu's MPOS connection. init authenticates a device by serial and then schedules a
 * periodic login job, management streams status for a mode, and finish clears the stored profile
 * and cached device. Each method launches in viewModelScope and copies flow emissions into
 * LiveData that the UI observes.
 */
package com.alvivel.core.menu.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.device.repository.LocalDataSource
import app.usecase.MposStatusUseCase
import app.mpos.data.LazyMposProvider
import app.mpos.usecase.ObserveConnectionStatusUseCase
import app.mpos.usecase.ObserveDataStatusUseCase
import org.slf4j.LoggerFactory
import com.alvivel.core.mpos.domain.MPOSStatus
import com.alvivel.core.user.framework.worker.LoginWorker
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class MenuViewModel(
    private val managementUseCase: MposStatusUseCase,
    private val finishMPOSUseCase: ObserveConnectionStatusUseCase,
    val coreDataSource: LocalDataSource,
    private val initUseCase: ObserveDataStatusUseCase,
    private val context: Context,
    val mposFactory: LazyMposProvider): ViewModel() {

    private val logger = LoggerFactory.getLogger(MenuViewModel::class.java)

    val managementStatus = MutableLiveData<MPOSStatus>()
    val authStatus = MutableLiveData<MPOSStatus>()

    var isInitialized: Boolean = false

    /**
     * The unique name with KEEP means repeated calls leave an existing schedule untouched; 15
     * minutes is the shortest period WorkManager allows, and failed runs retry after 10, 20, 30
     * seconds and so on.
     */
    private fun scheduleLoginWorker(){
        val worker = PeriodicWorkRequest.Builder(
            LoginWorker::class.java,
            15,
            TimeUnit.MINUTES
        ).setBackoffCriteria(BackoffPolicy.LINEAR,10,TimeUnit.SECONDS)
            .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("LoginWorker", ExistingPeriodicWorkPolicy.KEEP,worker)
    }

    fun finish(){
        viewModelScope.launch {
            // The profile is cleared before waiting on the connection flow, so it is gone even if
            // that flow never emits.
            coreDataSource.saveProfile(null)
            finishMPOSUseCase.execute().collect {
                mposFactory.setCachedDevice(null)
                logger.debug("Finish MPOS")
            }
        }
    }


    fun init(serial: String){
        viewModelScope.launch {
            initUseCase.execute(serial).collect {
                logger.debug("AUTHENTICATION - MPOS - PRESENTATION  = ${it}")
                authStatus.value = it
            }

            // Runs only after the authentication flow completes; if it never completes, the worker
            // is not scheduled.
            scheduleLoginWorker()
        }
    }


    fun management(mode: Int){
        viewModelScope.launch {
            managementUseCase.observeMposStatus(mode).collect {
                managementStatus.value = it
            }
        }
    }

}
