package com.alvivel.core.domain

/**
 * A REST reply as the repositories see it: the envelope's code and message, its data, whether the
 * HTTP call succeeded, and the error text of a failed call.
 */
data class ApiResponse<T>(
    val code: String? = null,
    val message: String? = null,
    val data: T? = null,
    val isSuccessful: Boolean = false,
    val error: String? = null
)
