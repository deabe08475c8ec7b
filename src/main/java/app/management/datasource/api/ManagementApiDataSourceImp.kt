/*
 * Adapts ManagementService to the ManagementApi interface. Each suspend method passes its argument
 * to the service method of the same name. Debt results are converted with toApiResponse, and
 * payment and device-fix results with toResponseDataApiResponse.
 */
package app.management.datasource.api

import app.remote.ManagementApi
import app.network.api.toApiResponse
import app.network.api.toResponseDataApiResponse
import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.domain.ResponseData
import com.alvivel.core.management.domain.Debt
import com.alvivel.core.management.domain.DeviceToFix
import com.alvivel.core.management.domain.Payment

class ManagementApiDataSourceImp(
    val managementApiService: ManagementService
) : ManagementApi {
    override suspend fun fetchDebt(serial: String): ApiResponse<Debt> {
        return managementApiService.fetchDebt(serial).toApiResponse()
    }

    override suspend fun submitPayment(payment: Payment): ApiResponse<ResponseData> {
        return managementApiService.submitPayment(payment).toResponseDataApiResponse()
    }

    override suspend fun submitDeviceToFix(fix: DeviceToFix): ApiResponse<ResponseData> {
        return managementApiService.submitDeviceToFix(fix).toResponseDataApiResponse()
    }
}
