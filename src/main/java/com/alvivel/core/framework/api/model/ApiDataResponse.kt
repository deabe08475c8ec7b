package com.alvivel.core.framework.api.model

/**
 * The backend's reply envelope: {"code": .., "message": .., "data": ..}.
 */
data class ApiDataResponse<T>(
    val code: String?,
    val message: String?,
    val data: T?
)
