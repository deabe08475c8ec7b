/*
 * One transaction record, where Gson reads the response field from the JSON key "respuesta".
 */
package com.alvivel.core.transaction.domain

import com.google.gson.annotations.SerializedName

data class Transaction(
    val transactionType: String,
    val accountType : String,
    val amount: String,
    val date: String,
    val reference: String,
    val card: String,
    @SerializedName("respuesta")
    val response: String
)
