/*
 * Backend contract for the login call, returning the profile wrapped in an ApiResponse.
 */
package lib.mpos.core.user.data

import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.user.domain.Profile
import com.alvivel.core.user.domain.UserAuth

interface UserApiDataSource {
    suspend fun login(userAuth: UserAuth): ApiResponse<Profile>
}
