/*
 * Submits a marriage registration through RegistrationRepository.submitMarriage and returns its
 * Resource flow.
 */
package app.registration.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.registration.domain.RegistrationMarriage;

import app.registration.usecase.repository.RegistrationRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class RegisterMarriageUseCase {
    /**
     * Sole dependency, fixed at construction and null-checked there.
     */
    private final RegistrationRepository registrationRepository;

    public RegisterMarriageUseCase(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    /**
     * The argument is null-checked here and again by the repository, so a null fails before any
     * flow is built.
     */
    public Flow<Resource<ResponseData>> execute(RegistrationMarriage registrationMarriage) {
        Intrinsics.checkNotNullParameter(registrationMarriage, "registrationMarriage");
        return this.registrationRepository.submitMarriage(registrationMarriage);
    }
}
