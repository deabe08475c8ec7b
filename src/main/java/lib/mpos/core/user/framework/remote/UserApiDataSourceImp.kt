/*
 * Implements UserApiDataSource over the Retrofit UserApiService, turning the raw HTTP Response
 * into an ApiResponse with toApiResponse.
 */
package lib.mpos.core.user.framework.remote

import app.network.api.toApiResponse
import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.user.domain.Profile
import com.alvivel.core.user.domain.UserAuth
import lib.mpos.core.user.data.UserApiDataSource

class UserApiDataSourceImp(private val userApiService: UserApiService) : UserApiDataSource {
    override suspend fun login(userAuth: UserAuth): ApiResponse<Profile> {
        return userApiService.login(userAuth).toApiResponse()
    }
}
