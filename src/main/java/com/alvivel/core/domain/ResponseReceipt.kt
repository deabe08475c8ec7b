/*
 * Wraps the receipt text that Gson reads from the JSON key receipt.
 */
package com.alvivel.core.domain

import com.google.gson.annotations.SerializedName

data class ResponseReceipt(
    @SerializedName("receipt")
    val receipt: String
)
