/*
 * Holds one device record read through Gson, combining its bank, merchant and terminal details
 * with a nested DeviceConfiguration and status fields.
 */
package com.alvivel.core.domain

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys deviceRif, deviceAdress, idModel and dollarEnable to rif, address, model
 * and dollarEnabled, and the other fields match by name.
 */
data class Device (
    val serial: String,
    val name: String,
    @SerializedName("deviceRif")
    val rif: String,
    @SerializedName("deviceAdress")
    val address: String,
    val status: String,
    @SerializedName("idModel")
    var model: String,
    val bankName: String,
    val bankRIF: Boolean,
    val bankType: String,
    val merchant: String,
    val creditTerminal: String,
    val debitTerminal: String,
    val transactionURL: String,
    var configuration: DeviceConfiguration,
    @SerializedName("dollarEnable")
    var dollarEnabled: Boolean = true,
    var statusTxt: String,
    var affProcess: Int,
    var affName: String?,
    var affAddress: String?,
    var affMessage: String?

)
