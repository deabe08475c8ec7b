/*
 * Immutable payment record holding a commerceRif plus a date, a phone and a bank, all as strings.
 */
package com.alvivel.core.registration.domain

data class RegistrationPayment(val commerceRif:String, val payDate:String, val payPhone:String, val payBank:String)
