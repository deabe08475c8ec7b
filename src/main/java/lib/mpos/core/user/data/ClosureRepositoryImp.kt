/*
 * Runs the login through NetworkBoundResource and stores the profile the backend returns. Before
 * the call, login() fills the UserAuth with the app name, app version, model and serial. Each
 * Success with data gets the sent username and password copied in and is saved. getProfile() only
 * reads what is stored.
 */
package lib.mpos.core.user.data

import app.device.repository.LocalDataSource
import app.device.repository.NetworkBoundResource
import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.domain.Resource
import com.alvivel.core.user.domain.Profile
import com.alvivel.core.user.domain.UserAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import lib.mpos.core.user.usecases.repository.ClosureRepository

/**
 * Logs in through the backend and keeps the profile it returns, with the credentials that were
 * sent.
 */
class ClosureRepositoryImp(
    private val userApiDataSource: UserApiDataSource,
    private val coreDataSource: LocalDataSource
) : ClosureRepository {

    override fun login(userAuth: UserAuth): Flow<Resource<Profile>> {
        // Fills in the same fields as LoginWorker: the serial is the stored device's unless the model is "8".
        userAuth.application = coreDataSource.getAppName()
        userAuth.applicationVersion = coreDataSource.getAppVersion()
        userAuth.idModel = coreDataSource.getDeviceModel()
        // When the model is not "8" and no current device is stored, the serial sent is null.
        userAuth.serial = if (userAuth.idModel != "8") coreDataSource.getCurrentDevice()?.serial else coreDataSource.getDeviceSerial()
        return object : NetworkBoundResource<Profile, Profile>() {
            override suspend fun loadFromDb(): Profile = coreDataSource.getProfile()
            override suspend fun fetchFromNetwork(): ApiResponse<Profile> = userApiDataSource.login(userAuth)
            // Left empty because the profile is saved in onEach below, after the credentials are
            // copied into it.
            override suspend fun saveCallResult(data: Profile) {}
            override fun onFetchFailed(apiResponse: ApiResponse<Profile>) {}
        }.asFlowSimple().onEach {
            val profile = it.data
            // Loading and Error states, and a Success without data, pass through without anything
            // being saved.
            if (it is Resource.Success && profile != null) {
                // A null username in the request keeps the backend's username. The password is
                // always replaced, even by null.
                profile.user.username = userAuth.username ?: profile.user.username
                profile.user.password = userAuth.password
                coreDataSource.saveProfile(profile)
            }
        }
    }

    override fun getProfile(): Profile = coreDataSource.getProfile()
}
