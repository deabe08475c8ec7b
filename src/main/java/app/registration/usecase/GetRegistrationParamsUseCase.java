/*
 * Returns the registration parameters flow for a rif by delegating straight to
 * RegistrationRepository.getRegistrationParams, which adds the application name and version.
 */
package app.registration.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.registration.domain.RegistrationParams;

import app.registration.usecase.repository.RegistrationRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class GetRegistrationParamsUseCase {
    private final RegistrationRepository registrationRepository;

    public GetRegistrationParamsUseCase(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    /**
     * rif is passed on without a null check, unlike the arguments of the Register use cases.
     */
    public Flow<Resource<RegistrationParams>> execute(String rif) {
        return this.registrationRepository.getRegistrationParams(rif);
    }
}
