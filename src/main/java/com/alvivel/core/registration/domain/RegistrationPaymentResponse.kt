/*
 * Holds a payment reply for a registration as a mutable data class with generated equality and
 * copy.
 */
package com.alvivel.core.registration.domain

/**
 * Only affProcess must be given and can't be null; code and message default to null.
 */
data class RegistrationPaymentResponse(var code: String? = null,
                                       var message: String? = null,
                                       var affProcess: String,
                                       var affMessage: String?,
                                       var affName: String?,
                                       var affAddress: String?)
