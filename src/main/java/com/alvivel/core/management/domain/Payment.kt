/*
 * Immutable payment record holding device serial, phone, aba and date strings.
 */
package com.alvivel.core.management.domain

data class Payment(
    val serial: String,
    val phone: String,
    val aba: String,
    val date: String,
)
