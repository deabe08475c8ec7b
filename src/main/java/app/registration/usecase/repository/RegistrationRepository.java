package app.registration.usecase.repository;

import app.registration.api2.RegistrationApi;

/**
 * The registration calls the use cases make; the contract is RegistrationApi.
 */
public interface RegistrationRepository extends RegistrationApi {
}
