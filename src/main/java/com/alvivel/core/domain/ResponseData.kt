package com.alvivel.core.domain

/**
 * Reply of the write calls (registration, payment, fix): code and message, with an optional receipt.
 */
data class ResponseData(
    val code: String?,
    val message: String?,
    val data: ResponseReceipt?
)
