/*
 * Immutable price entry whose price and amount stay strings, so any arithmetic needs parsing
 * first.
 */
package com.alvivel.core.registration.domain

data class RegistrationPrice(val code: String, val description: String, val price: String, val amount: String)
