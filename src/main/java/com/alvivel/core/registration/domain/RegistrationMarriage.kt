/*
 * Immutable pairing of a commerceRif value with a serial, both held as strings.
 */
package com.alvivel.core.registration.domain

data class RegistrationMarriage(val commerceRif: String, val serial:String)
