/*
 * Suspend-function contract for the registration calls, one per endpoint, with each result wrapped
 * in ApiResponse instead of a raw Retrofit Response. RegistrationRepositoryImpl calls these from
 * its fetch steps and passes its own Continuation through.
 */
package app.registration.datasource;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.registration.domain.RegistrationMarriage;
import com.alvivel.core.registration.domain.RegistrationParams;
import com.alvivel.core.registration.domain.RegistrationPayment;
import com.alvivel.core.registration.domain.RegistrationPaymentResponse;
import com.alvivel.core.registration.domain.RegistrationStates;
import com.alvivel.core.registration.domain.UserRegistration;

import kotlin.coroutines.Continuation;

public interface RegistrationDataSource {
    /**
     * application and applicationVersion are supplied by the repository from LocalDataSource, not
     * by the caller of the use case.
     */
    public Object getRegistrationParams(String rif, String application, String applicationVersion, Continuation<? super ApiResponse<RegistrationParams>> continuation);

    public Object getRegistrationStates(String rif, Continuation<? super ApiResponse<RegistrationStates>> continuation);

    public Object postMarriage(RegistrationMarriage registrationMarriage, Continuation<? super ApiResponse<ResponseData>> continuation);

    public Object postPayment(RegistrationPayment registrationPayment, Continuation<? super ApiResponse<RegistrationPaymentResponse>> continuation);

    public Object postUserRegistration(UserRegistration userRegistration, Continuation<? super ApiResponse<ResponseData>> continuation);
}
