/*
 * Retrofit declaration of the login endpoint: it POSTs the UserAuth as the request body to
 * "login", relative to the client's base URL.
 */
package lib.mpos.core.user.framework.remote

import com.alvivel.core.framework.api.model.ApiDataResponse
import com.alvivel.core.user.domain.Profile
import com.alvivel.core.user.domain.UserAuth
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApiService {
    @POST("login")
    suspend fun login(@Body userAuth: UserAuth): Response<ApiDataResponse<Profile>>
}
