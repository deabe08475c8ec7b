/*
 * Lets Retrofit responses become ApiResponse values with extension syntax; each function only
 * hands its receiver to the matching ResponseMapperKt static, with no logic of its own.
 */
package app.network.api

import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.domain.ResponseData
import com.alvivel.core.framework.api.model.ApiDataResponse
import retrofit2.Response

// Kotlin extension forms of the ResponseMapperKt statics.
fun <T> Response<ApiDataResponse<T>>.toApiResponse(): ApiResponse<T> = ResponseMapperKt.toApiResponse(this)

fun Response<ResponseData>.toResponseDataApiResponse(): ApiResponse<ResponseData> =
    ResponseMapperKt.toResponseDataApiResponse(this)
