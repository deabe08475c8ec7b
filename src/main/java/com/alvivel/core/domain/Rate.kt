/*
 * Pairs a code with an amount, and both are kept as strings.
 */
package com.alvivel.core.domain

data class Rate (
        val code: String,
        val amount: String
)
