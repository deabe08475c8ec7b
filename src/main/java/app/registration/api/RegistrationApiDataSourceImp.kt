/*
 * Forwards each registration call to the registration API service and turns its result into an
 * ApiResponse. Apart from the injected service, it holds no state, so the calls can be made in any
 * order. Results are converted in three ways: toApiResponse for params and states,
 * toResponseDataApiResponse for the marriage and user-registration posts, and ApiResponseMapper
 * for payments.
 */
package app.registration.api

import app.network.api.toApiResponse
import app.network.api.toResponseDataApiResponse
import app.registration.datasource.RegistrationDataSource
import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.domain.ResponseData
import com.alvivel.core.registration.domain.RegistrationMarriage
import com.alvivel.core.registration.domain.RegistrationParams
import com.alvivel.core.registration.domain.RegistrationPayment
import com.alvivel.core.registration.domain.RegistrationPaymentResponse
import com.alvivel.core.registration.domain.RegistrationStates
import com.alvivel.core.registration.domain.UserRegistration
import retrofit2.Response

/**
 * The service is a public constructor property, and each method is one suspending call on it with
 * its arguments passed through unchanged.
 */
class RegistrationApiDataSourceImp(val registrationApiService: RegistrationApi) : RegistrationDataSource {

    override suspend fun postPayment(payment: RegistrationPayment): ApiResponse<RegistrationPaymentResponse> {
        return registrationApiService.postPayment(payment).toPaymentApiResponse()
    }

    override suspend fun getRegistrationParams(cardNumber: String, pin: String, imei: String): ApiResponse<RegistrationParams> {
        return registrationApiService.getRegistrationParams(cardNumber, pin, imei).toApiResponse()
    }

    override suspend fun postMarriage(marriage: RegistrationMarriage): ApiResponse<ResponseData> {
        return registrationApiService.postMarriage(marriage).toResponseDataApiResponse()
    }

    override suspend fun postUserRegistration(registration: UserRegistration): ApiResponse<ResponseData> {
        return registrationApiService.postUserRegistration(registration).toResponseDataApiResponse()
    }

    override suspend fun getRegistrationStates(imei: String): ApiResponse<RegistrationStates> {
        return registrationApiService.getRegistrationStates(imei).toApiResponse()
    }
}

/**
 * This extension is private to the file, so postPayment is its only user; it sends the payment
 * result through ApiResponseMapper rather than the shared toApiResponse helper.
 */
private fun Response<RegistrationPaymentResponse>.toPaymentApiResponse() = ApiResponseMapper.toApiResponse(this)
