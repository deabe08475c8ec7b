/*
 * Wraps a replaceable list of State entries, each of which carries its own municipalities.
 */
package com.alvivel.core.registration.domain

data class RegistrationStates(var states: List<State>)
