/*
 * Holds the settings nested in each Device, and only dukptKey among them may be null.
 */
package com.alvivel.core.domain

data class DeviceConfiguration (
    val dukptKey: String?,
    val eftsecEnabled: String,
    val kin: String,
    val applicationVersion: String,
    val transactionURL: String
)
