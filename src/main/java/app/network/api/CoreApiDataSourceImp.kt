package app.network.api

import app.device.repository.RemoteDeviceSource
import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.domain.Device
import com.alvivel.core.framework.api.model.DeviceResponse
import com.alvivel.core.framework.api.model.convertToDomainData

/**
 * Remote device source that makes its requests through the Core API service.
 */
class CoreApiDataSourceImp(val coreApiService: DeviceApi): RemoteDeviceSource {

    /**
     * Fetches data using the deviceId
     */
    override suspend fun fetchDevice(deviceId: String): ApiResponse<Device> {
        val response = coreApiService.getDevice(deviceId)
        val body = response.toApiResponse()
        // The cast keeps a null body as null data, but a body of any type other than
        // DeviceResponse throws ClassCastException. Status fields are copied unchanged.
        return ApiResponse(
            code = body.code,
            message = body.message,
            data = (body.data as DeviceResponse?)?.convertToDomainData(),
            isSuccessful = body.isSuccessful,
            error = body.error
        )
    }
}
