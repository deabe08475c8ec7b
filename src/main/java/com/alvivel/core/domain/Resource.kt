package com.alvivel.core.domain

/**
 * State of a request as the screens observe it: Loading, then Success or Error.
 */
sealed class Resource<out T>(
    val data: T? = null,
    val message: String? = null,
    val code: String? = null,
    val error: String? = null
) {
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(data: T? = null, message: String? = null, code: String? = null, error: String? = null) :
        Resource<T>(data, message, code, error)
}
