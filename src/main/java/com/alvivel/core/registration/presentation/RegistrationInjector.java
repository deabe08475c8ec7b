/*
 * Injection target: InjectableActivity casts its component to this type and passes itself.
 */
package com.alvivel.core.registration.presentation;

public interface RegistrationInjector {

    public abstract void injectActivity(RegistrationActivity registrationActivity);
}
