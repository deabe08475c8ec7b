/*
 * Checks the headers UserInterceptor adds. Each test sends one request through the client
 * ApiModule builds and inspects the request FakeHttp captured, with stored values supplied through
 * localDataSource so that any key left out reads as null.
 */
package app.network

import app.network.api.DeviceApi
import com.alvivel.mpos.bb.di.module.ApiModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UserInterceptorTest {

    private fun requestWith(values: Map<String, Any?>): okhttp3.Request {
        val local = localDataSource(values)
        // Built with the same providers the app uses, so the logging and user interceptors run
        // before FakeHttp answers.
        val client = ApiModule.INSTANCE.provideOkHttpClient(
            ApiModule.INSTANCE.provideHttpLoggingInterceptor(), ApiModule.INSTANCE.provideUserInterceptor(local))
        val http = FakeHttp(client)
        val api = ApiModule.INSTANCE.provideRetrofit(http.client).create(DeviceApi::class.java)
        // The canned body is ignored, because only the outgoing request is checked.
        runBlocking { api.getDevice("S1") }
        // single() also checks that exactly one request was sent.
        return http.requests.single()
    }

    @Test
    fun sendsTheStoredTokenAndTheDeviceSerial() {
        val request = requestWith(mapOf("getToken" to "tok123", "getDeviceSerial" to "S1"))
        assertEquals("Bearer tok123", request.header("Authorization"))
        assertEquals("S1", request.header("serial"))
    }

    @Test
    fun sendsNoAuthorizationWithoutAStoredToken() {
        // With no token stored, getToken returns null and the Authorization header is left off,
        // while the serial is still sent.
        val request = requestWith(mapOf("getDeviceSerial" to "S1"))
        assertNull(request.header("Authorization"))
        assertEquals("S1", request.header("serial"))
    }
}
