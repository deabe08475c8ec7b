/*
 * Submits a registration payment through RegistrationRepository.submitPayment and returns a flow
 * of Resource carrying the payment response.
 */
package app.registration.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.registration.domain.RegistrationPayment;
import com.alvivel.core.registration.domain.RegistrationPaymentResponse;

import app.registration.usecase.repository.RegistrationRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class RegisterPaymentUseCase {
    private final RegistrationRepository registrationRepository;

    public RegisterPaymentUseCase(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    /**
     * This is the null check for the payment, since the repository's submitPayment does not repeat
     * it.
     */
    public Flow<Resource<RegistrationPaymentResponse>> execute(RegistrationPayment registrationPayment) {
        Intrinsics.checkNotNullParameter(registrationPayment, "registrationPayment");
        return this.registrationRepository.submitPayment(registrationPayment);
    }
}
