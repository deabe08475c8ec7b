/*
 * Holds the device reply that Gson reads from JSON and turns it into the domain Device. The
 * SerializedName entries rename JSON keys that differ from the Kotlin names, for example idModel
 * becomes model. convertToDomainData then copies every field across without change.
 */
package com.alvivel.core.framework.api.model

import com.alvivel.core.domain.Device
import com.alvivel.core.domain.DeviceConfiguration
import com.google.gson.annotations.SerializedName

/**
 * The device as GET /devices/{serial} sends it (same keys as the stored Device).
 */
data class DeviceResponse(
    val serial: String,
    val name: String,
    @SerializedName("deviceRif")
    val rif: String,
    @SerializedName("deviceAdress")
    val address: String,
    val status: String,
    @SerializedName("idModel")
    val model: String,
    val bankName: String,
    val bankRIF: Boolean,
    val bankType: String,
    val merchant: String,
    val creditTerminal: String,
    val debitTerminal: String,
    val transactionURL: String,
    val configuration: DeviceConfiguration,
    @SerializedName("dollarEnable")
    val dollarEnabled: Boolean = true,
    val statusTxt: String,
    val affProcess: Int,
    val affName: String?,
    val affAddress: String?,
    val affMessage: String?
)

/**
 * Passes the fields by position, so their order must match Device's constructor; swapping two
 * String fields such as creditTerminal and debitTerminal would still compile.
 */
fun DeviceResponse.convertToDomainData(): Device = Device(
    serial, name, rif, address, status, model, bankName, bankRIF, bankType, merchant, creditTerminal,
    debitTerminal, transactionURL, configuration, dollarEnabled, statusTxt, affProcess, affName, affAddress, affMessage
)
