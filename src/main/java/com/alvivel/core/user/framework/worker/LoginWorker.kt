/*
 * Background job that logs in again with the credentials kept in local storage. doWork fails once
 * the attempt count passes 3 and otherwise runs login on the IO dispatcher. login builds a
 * UserAuth from the stored profile and device data and calls the API. When the response has data,
 * it copies the stored username, password and devices into the returned profile, then saves that
 * profile and the first returned device. A response without data, or any exception, yields retry
 * so that WorkManager runs the job again.
 */
package com.alvivel.core.user.framework.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.device.repository.LocalDataSource
import lib.mpos.core.user.data.UserApiDataSource
import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.user.domain.Profile
import com.alvivel.core.user.domain.UserAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import java.util.Date

class LoginWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters,
    private val coreDataSource: LocalDataSource,
    private val userApiDataSource: UserApiDataSource
) : CoroutineWorker(context, workerParameters) {
    private val logger = LoggerFactory.getLogger(LoginWorker::class.java)

    override suspend fun doWork(): Result {
        logger.debug("LoginWorker date: ${Date().time}")
        logger.debug("LoginWorker getRunAttemptCount: $runAttemptCount")
        // runAttemptCount starts at 0, so attempts 0 to 3 reach login and the fifth run returns
        // failure.
        return if (runAttemptCount > 3) {
            logger.debug("LoginWorker date end: ${Date().time}")
            Result.failure()
        } else
            withContext(Dispatchers.IO) {
                return@withContext this@LoginWorker.login()
            }
    }

    private suspend fun login(): Result {
        // A missing profile or user is a final failure rather than a retry.
        val localProfile = coreDataSource.getProfile() ?: return Result.failure()
        return try {
            val user = localProfile.user ?: return Result.failure()
            val userAuth = UserAuth(user.rif, user.username, user.password)
            userAuth.application = coreDataSource.getApplication()
            userAuth.applicationVersion = coreDataSource.getApplicationVersion()
            // The serial comes from the stored device unless the model id is "8", in which case
            // getSerial supplies it.
            userAuth.serial = if (coreDataSource.getIdModel() != "8")
                coreDataSource.getDevice()?.serial
            else
                coreDataSource.getSerial()
            userAuth.idModel = coreDataSource.getIdModel()
            val response: ApiResponse<Profile> = userApiDataSource.login(userAuth)
            logger.debug("LoginWorker date end: ${Date().time}")
            val data = response.data
            if (data == null)
                Result.retry()
            else {
                // The first device is taken from the response before its device list is replaced
                // below; an empty list throws and ends in retry.
                val device = data.user?.devices?.get(0)
                data.user.username = localProfile.user.username
                data.user.password = localProfile.user.password
                data.user.devices = localProfile.user.devices
                coreDataSource.saveProfile(data)
                coreDataSource.saveDevice(device)
                Result.success()
            }
        } catch (exception: Exception) {
            Result.retry()
        }
    }
}
