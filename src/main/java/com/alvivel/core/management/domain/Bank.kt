/*
 * Immutable pair of a bank name and its aba string.
 */
package com.alvivel.core.management.domain

data class Bank(
    val name: String,
    val aba: String
)
