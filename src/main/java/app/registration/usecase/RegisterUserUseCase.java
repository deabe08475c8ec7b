/*
 * Submits a user registration through RegistrationRepository.submitRegistration and returns its
 * Resource flow.
 */
package app.registration.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.registration.domain.UserRegistration;

import app.registration.usecase.repository.RegistrationRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class RegisterUserUseCase {
    private final RegistrationRepository registrationRepository;

    public RegisterUserUseCase(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    /**
     * The user registration is null-checked here and again in submitRegistration; the flow itself
     * comes from the repository's NetworkBoundResource.
     */
    public Flow<Resource<ResponseData>> execute(UserRegistration userRegistration) {
        Intrinsics.checkNotNullParameter(userRegistration, "userRegistration");
        return this.registrationRepository.submitRegistration(userRegistration);
    }
}
