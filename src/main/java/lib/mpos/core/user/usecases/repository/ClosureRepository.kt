/*
 * Contract for logging in as a flow of Resource states, and for reading the stored profile
 * synchronously.
 */
package lib.mpos.core.user.usecases.repository

import com.alvivel.core.domain.Resource
import com.alvivel.core.user.domain.Profile
import com.alvivel.core.user.domain.UserAuth
import kotlinx.coroutines.flow.Flow

interface ClosureRepository {
    fun login(userAuth: UserAuth): Flow<Resource<Profile>>

    fun getProfile(): Profile
}
