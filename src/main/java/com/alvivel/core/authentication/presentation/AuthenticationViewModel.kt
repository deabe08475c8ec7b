package com.alvivel.core.authentication.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.usecase.GetDeviceBySerialUseCase
import app.mpos.usecase.ObserveDataStatusUseCase
import app.usecase.MposStatusUseCase
import com.alvivel.core.domain.Device
import com.alvivel.core.domain.Resource
import com.alvivel.core.mpos.domain.MPOSStatus
import com.alvivel.core.user.domain.Profile
import com.alvivel.core.user.domain.UserAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lib.mpos.core.user.usecases.GetClosureUseCase
import org.slf4j.LoggerFactory

/**
 * Login and device set-up shared by the splash and login screens: login, device lookup, device
 * management and reader init. Each step publishes its outcome through its own LiveData.
 */
class AuthenticationViewModel(
    private val loginUseCase: GetClosureUseCase,
    private val deviceUseCase: GetDeviceBySerialUseCase,
    private val initUseCase: ObserveDataStatusUseCase,
    private val managementUseCase: MposStatusUseCase,
    private val context: Context
) : ViewModel() {

    private val logger = LoggerFactory.getLogger(AuthenticationViewModel::class.java)

    val loginResult = MutableLiveData<Resource<Profile>>()
    val device = MutableLiveData<Resource<Device>>()
    val managementStatus = MutableLiveData<MPOSStatus>()
    val initStatus = MutableLiveData<MPOSStatus>()

    /** appValid of the last profile accepted by a screen. */
    var appValid: Boolean = false

    /** Set while the login screen waits for the biometric prompt. */
    var isAwaitingBiometric: Boolean = false

    /** Management type run by validateDevice. */
    var validationStage: Int = 0

    /** Serial of the device that validateDevice checks; the reader init uses it afterwards. */
    var managementData: String? = null

    /**
     * Each call starts on the next turn of the main loop, once the dialog the screen has just shown
     * is attached: the screens update that dialog with the results.
     */
    fun login(rif: String?, username: String?, password: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            loginUseCase.login(UserAuth(rif, username, password)).collect {
                loginResult.value = it
            }
        }
    }

    fun selectDevice(serial: String) {
        viewModelScope.launch(Dispatchers.Main) {
            deviceUseCase.getDeviceBySerial(serial).collect {
                device.value = it
            }
        }
    }

    fun validateDevice(serial: String) {
        managementData = serial
        loadManagementData(validationStage)
    }

    fun loadManagementData(type: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            managementUseCase.observeMposStatus(type).collect {
                managementStatus.value = it
            }
        }
    }

    /** Drops the statuses of an earlier attempt, so observers only see this session's. */
    fun prepareMpos() {
        managementStatus.value = null
        initStatus.value = null
    }

    fun initMPOS(serial: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            initUseCase.execute(serial).collect {
                logger.debug("AUTHENTICATION - MPOS - PRESENTATION  = {}", it)
                initStatus.value = it
            }
        }
    }
}
