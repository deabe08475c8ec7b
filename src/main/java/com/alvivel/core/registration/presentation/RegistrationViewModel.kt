/*
 * Holds the state of the registration screens and runs their requests. Each load or submit method
 * starts a coroutine in viewModelScope that collects a use case's flow and puts every emitted
 * Resource into its own MutableLiveData for the screens to observe. The registration form is read
 * from the local store under "USER_REGISTRATION" when the view model is built, and
 * persistRegistration writes it back under the same key. The lateinit fields must be assigned
 * before their aliases read them.
 */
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

class RegistrationViewModel(
    private val getRegistrationParamsUseCase: GetRegistrationParamsUseCase,
    private val getAggregateInventoryUseCase: GetRegistrationStatesUseCase,
    private val saveRegistrationUseCase: RegisterUserUseCase,
    private val registrationPaymentUseCase: RegisterPaymentUseCase,
    private val marriageUseCase : RegisterMarriageUseCase,
    private val coreDataSource:  LocalDataSource,

    ): ViewModel() {
    /**
     * Reading this, or catalog, before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var response: RegistrationParams
    /**
     * Set through the registrationStates setter; its getter throws until then.
     */
    lateinit var responseStates : RegistrationStates
    private val logger = LoggerFactory.getLogger(RegistrationViewModel::class.java)
    val registrationParamsLiveData = MutableLiveData<Resource<RegistrationParams>>()
    val statesLiveData = MutableLiveData<Resource<RegistrationStates>>()
    val saveRegistrationLiveData = MutableLiveData<Resource<ResponseData>>()
    val paymentLiveData = MutableLiveData<Resource<RegistrationPaymentResponse>>()
    val marriageLiveData = MutableLiveData<Resource<ResponseData>>()
    var isLoaded = false
    /**
     * The affiliation step: given by the activity's "step" extra and by the payment answer's affProcess; null for a
     * new merchant. The screens route and show progress by it.
     */
    var registrationStatus : Int? = null
    /** The affiliation message (title) and the affiliate's name and address (detail) shown with the step. */
    var summaryTitle : String? = null
    var summaryDetail : String? = null
    /** True while the progress screen shows: back then closes the registration. */
    var isProgressMode = false
    /**
     * These flags are only held here for the screens; no method in this class reads or changes
     * them.
     */
    var isEditing = false
    var isLoading = false

    /*
     * The same state under the names the activity and the screens use.
     */
    fun setAffProcess(affProcess: Int?) { registrationStatus = affProcess }
    fun setAffInfo(affInfo: String?) { summaryDetail = affInfo }
    fun setAffMessage(affMessage: String?) { summaryTitle = affMessage }
    /**
     * A read-only view of registrationStatus, so it always matches step.
     */
    val flowType: Int? get() = registrationStatus
    var step: Int?
        get() = registrationStatus
        set(value) { registrationStatus = value }
    var registrationCode : String? = null
    var registrationToken : String? = null
    var aggregates : List<Aggregate>? = null
    /**
     * selectAggregate must run before getSelectedAggregate, or the read throws.
     */
    lateinit var currentAggregate : Aggregate

    /**
     * Built at construction, after coreDataSource is set. If nothing is stored, or the stored
     * value is not a Registration, a new empty Registration is used. The same instance is kept for
     * the view model's whole life.
     */
    val registration = savedRegistration() ?: Registration()
    val profileLiveData = MutableLiveData<Resource<Profile>>()

    val registrationForm get() = registration
    val catalog get() = response
    var registrationStates: RegistrationStates
        get() = responseStates
        set(value) { responseStates = value }
    fun getSelectedAggregate() = currentAggregate
    fun selectAggregate(aggregate: Aggregate) { currentAggregate = aggregate }
    /**
     * These aliases return the same LiveData objects. stepResult and paymentResult are both
     * paymentLiveData, so observers of either see every payment answer.
     */
    val registrationResult get() = marriageLiveData
    val paymentResult get() = paymentLiveData
    val placesResult get() = statesLiveData
    val stepResult get() = paymentLiveData
    fun submitRegistration(userRegistration: UserRegistration) = saveRegistration(userRegistration)
    fun submitPayment(registrationPayment: RegistrationPayment) = sendPayment(registrationPayment)
    fun registerMarriage(registrationMarriage: RegistrationMarriage) = marriage(registrationMarriage)

    private fun savedRegistration() : Registration?{
        // The safe cast turns a missing or wrongly typed stored object into null instead of
        // throwing.
        return (coreDataSource.readObject("USER_REGISTRATION", Registration::class.java) as? Registration)
    }
    fun marriage(registrationMarriage: RegistrationMarriage) {
        logger.debug("CALL REGISTRATION SAVE IN VIEW MODEL")
        // Each call starts its own coroutine, and every emission replaces the previous value. Two
        // quick calls can both post, and the later emission wins. viewModelScope cancels the
        // collection when the view model is cleared, and it runs on the main dispatcher, which
        // setting value requires.
        viewModelScope.launch {
            marriageUseCase.execute(registrationMarriage).collect {
                marriageLiveData.value = it
                logger.debug("CALL REGISTRATION RESPONSE")
            }
        }
    }

    fun saveRegistration(userRegistration: UserRegistration) {
        logger.debug("CALL REGISTRATION SAVE IN VIEW MODEL")
        viewModelScope.launch {
            saveRegistrationUseCase.execute(userRegistration).collect {
                saveRegistrationLiveData.value = it
                logger.debug("CALL REGISTRATION RESPONSE")
            }
        }
    }

    fun sendPayment(registrationPayment: RegistrationPayment) {
        logger.debug("CALL REGISTRATION SAVE IN VIEW MODEL")
        viewModelScope.launch {
            registrationPaymentUseCase.execute(registrationPayment).collect {
                paymentLiveData.value = it
                logger.debug("CALL REGISTRATION RESPONSE")
            }
        }
    }

    fun persistRegistration(){
        // Writes the current form under the key that savedRegistration reads, so edits outlast
        // this view model.
        coreDataSource.saveObject("USER_REGISTRATION", registration)
    }

    /** Clears the states answer, so a screen observing it later does not get an old one. */
    fun reset(){
        statesLiveData.value = null
    }

    fun getAggregateInventory(){
        logger.debug("CALL LOAD PARAMETERS IN VIEW MODEL")
        viewModelScope.launch {
            // This use case is called with no argument.
            getAggregateInventoryUseCase.execute(null).collect {
                statesLiveData.value = it
                // Logs only the class of the emitted Resource, not its data.
                logger.debug("CALL REGISTRATION RESPONSE ${it::class.java}")
            }
        }
    }

    fun getRegistrationParams(){
        logger.debug("CALL LOAD PARAMETERS IN VIEW MODEL")
        viewModelScope.launch {
            // The profile's RIF is only sent once a positive registration status is set
            val rif = if(registrationStatus != null && registrationStatus!! > 0) coreDataSource.getProfile()?.user?.rif else null
            getRegistrationParamsUseCase.execute(rif).collect {
                registrationParamsLiveData.value = it
                logger.debug("CALL REGISTRATION RESPONSE ${it::class.java}")
            }
        }
    }
}
