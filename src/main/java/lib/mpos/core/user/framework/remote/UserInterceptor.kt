package lib.mpos.core.user.framework.remote

import app.device.repository.LocalDataSource
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends what the stored profile holds for the backend: the session token and the device serial.
 */
class UserInterceptor(private val coreDataSource: LocalDataSource) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        coreDataSource.getToken()?.let { builder.header("Authorization", "Bearer $it") }
        coreDataSource.getDeviceSerial()?.let { builder.header("serial", it) }
        return chain.proceed(builder.build())
    }
}
