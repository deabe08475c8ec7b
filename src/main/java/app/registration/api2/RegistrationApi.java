/*
 * Declares the registration calls. Each returns a Flow of Resource, so callers collect the outcome
 * asynchronously. It covers reading states for a place code, reading parameters for a device
 * serial, and submitting a registration, a payment or a marriage record. Payment has its own
 * response type; the other submissions yield ResponseData.
 */
package app.registration.api2;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.registration.domain.RegistrationMarriage;
import com.alvivel.core.registration.domain.RegistrationParams;
import com.alvivel.core.registration.domain.RegistrationPayment;
import com.alvivel.core.registration.domain.RegistrationPaymentResponse;
import com.alvivel.core.registration.domain.RegistrationStates;
import com.alvivel.core.registration.domain.UserRegistration;

import kotlinx.coroutines.flow.Flow;

public interface RegistrationApi {

	Flow<Resource<RegistrationStates>> getRegistrationStates(String placeCode);

	Flow<Resource<ResponseData>> submitRegistration(UserRegistration data);

    Flow<Resource<RegistrationPaymentResponse>> submitPayment(RegistrationPayment data);

	Flow<Resource<RegistrationParams>> getRegistrationParams(String serial);

	Flow<Resource<ResponseData>> submitMarriage(RegistrationMarriage data);
}
