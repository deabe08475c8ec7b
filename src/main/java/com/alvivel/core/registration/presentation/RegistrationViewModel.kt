package com.alvivel.core.registration.presentation

import app.device.repository.LocalDataSource
import app.registration.usecase.GetRegistrationParamsUseCase
import app.registration.usecase.GetRegistrationStatesUseCase
import app.registration.usecase.RegisterMarriageUseCase
import app.registration.usecase.RegisterPaymentUseCase
import app.registration.usecase.RegisterUserUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvivel.core.domain.Resource
import com.alvivel.core.domain.ResponseData
import com.alvivel.core.registration.domain.Aggregate
import com.alvivel.core.registration.domain.Registration
import com.alvivel.core.registration.domain.RegistrationMarriage
import com.alvivel.core.registration.domain.RegistrationParams
import com.alvivel.core.registration.domain.RegistrationPayment
import com.alvivel.core.registration.domain.RegistrationPaymentResponse
import com.alvivel.core.registration.domain.RegistrationStates
import com.alvivel.core.registration.domain.UserRegistration
import com.alvivel.core.user.domain.Profile
import j.a.c_2
import kotlinx.coroutines.launch

class RegistrationViewModel(
    private val getRegistrationParamsUseCase: GetRegistrationParamsUseCase,
    private val getAggregateInventoryUseCase: GetRegistrationStatesUseCase,
    private val saveRegistrationUseCase: RegisterUserUseCase,
    private val registrationPaymentUseCase: RegisterPaymentUseCase,
    private val marriageUseCase : RegisterMarriageUseCase,
    private val coreDataSource:  LocalDataSource,

    ): ViewModel() {
    /**
     * Reading any lateinit property here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var response: RegistrationParams
    lateinit var responseStates : RegistrationStates
    private val logger = c_2.i(RegistrationViewModel::class.java)
    val registrationParamsLiveData = MutableLiveData<Resource<RegistrationParams>>()
    val statesLiveData = MutableLiveData<Resource<RegistrationStates>>()
    val saveRegistrationLiveData = MutableLiveData<Resource<ResponseData>>()
    val paymentLiveData = MutableLiveData<Resource<RegistrationPaymentResponse>>()
    val marriageLiveData = MutableLiveData<Resource<ResponseData>>()
    var isLoaded = false
    var registrationStatus : Int? = null
    var registrationCode : String? = null
    var registrationToken : String? = null
    var aggregates : List<Aggregate>? = null
    lateinit var currentAggregate : Aggregate

    /**
     * Restores the draft saved by persistRegistration under the same "USER_REGISTRATION" key, so a
     * new instance resumes it; with nothing stored, or a stored object that is not a Registration,
     * a fresh Registration is used. It is read once, at construction.
     */
    val registration = savedRegistration() ?: Registration()
    val profileLiveData = MutableLiveData<Resource<Profile>>()

    private fun savedRegistration() : Registration?{
        // The safe cast yields null instead of throwing when the stored object has another type.
        return (coreDataSource.readObject("USER_REGISTRATION", Registration::class.java) as? Registration)
    }
    fun marriage(registrationMarriage: RegistrationMarriage) {
        logger.b("CALL REGISTRATION SAVE IN VIEW MODEL")
        // The collection is cancelled when the ViewModel is cleared, so a late response is not
        // delivered.
        viewModelScope.launch {
            marriageUseCase.execute(registrationMarriage).collect {
                // Every emission of the flow replaces the LiveData value, so observers see each
                // state in turn. viewModelScope runs on the main dispatcher, which the value
                // setter requires.
                marriageLiveData.value = it
                logger.b("CALL REGISTRATION RESPONSE")
            }
        }
    }

    fun saveRegistration(userRegistration: UserRegistration) {
        logger.b("CALL REGISTRATION SAVE IN VIEW MODEL")
        viewModelScope.launch {
            saveRegistrationUseCase.execute(userRegistration).collect {
                saveRegistrationLiveData.value = it
                logger.b("CALL REGISTRATION RESPONSE")
            }
        }
    }

    fun sendPayment(registrationPayment: RegistrationPayment) {
        logger.b("CALL REGISTRATION SAVE IN VIEW MODEL")
        viewModelScope.launch {
            registrationPaymentUseCase.execute(registrationPayment).collect {
                paymentLiveData.value = it
                logger.b("CALL REGISTRATION RESPONSE")
            }
        }
    }

    /**
     * Writes the current draft under the key read at construction; call it after edits that must
     * survive this ViewModel.
     */
    fun persistRegistration(){
        coreDataSource.saveObject("USER_REGISTRATION", registration)
    }

    fun getAggregateInventory(){
        logger.b("CALL LOAD PARAMETERS IN VIEW MODEL")
        viewModelScope.launch {
            getAggregateInventoryUseCase.execute(null).collect {
                statesLiveData.value = it
                logger.b("CALL REGISTRATION RESPONSE ${it::class.java}")
            }
        }
    }

    fun getRegistrationParams(){
        logger.b("CALL LOAD PARAMETERS IN VIEW MODEL")
        viewModelScope.launch {
            // The profile's RIF is only sent once a positive registration status is set
            val rif = if(registrationStatus != null && registrationStatus!! > 0) coreDataSource.getProfile()?.user?.rif else null
            getRegistrationParamsUseCase.execute(rif).collect {
                registrationParamsLiveData.value = it
                logger.b("CALL REGISTRATION RESPONSE ${it::class.java}")
            }
        }
    }
}
