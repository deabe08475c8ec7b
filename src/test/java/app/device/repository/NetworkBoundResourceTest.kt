/*
 * Checks how transaction responses become Resource states, using the app's own Retrofit setup over
 * FakeHttp. Each test sets the status and body the fake client returns, collects the whole
 * getTransactions() flow, and inspects the state after Loading.
 */
package app.device.repository

import app.network.FakeHttp
import app.network.localDataSource
import app.transaction.api.TransactionApi
import app.transaction.api.TransactionApiDataSourceImp
import app.transaction.datasource.TransactionRepositoryImpl
import com.alvivel.core.domain.Resource
import com.alvivel.core.transaction.domain.Transaction
import com.alvivel.mpos.bb.di.module.ApiModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The success rule, through the transactions repository as the app builds it: HTTP 2xx with code
 * null or "1" is Success; any other code, or an HTTP failure, is Error.
 */
class NetworkBoundResourceTest {
    /**
     * Every request made through http.client gets the current status and body, and is recorded in
     * requests.
     */
    private val http = FakeHttp(OkHttpClient())
    /**
     * The local source answers getDeviceSerial with "S1" and null for every other getter.
     */
    private val repository = TransactionRepositoryImpl(
        TransactionApiDataSourceImp(ApiModule.INSTANCE.provideRetrofit(http.client).create(TransactionApi::class.java)),
        localDataSource(mapOf("getDeviceSerial" to "S1"))
    )

    /**
     * runBlocking collects the flow to its end, so the list holds every emitted state in order.
     */
    private fun transactions(): List<Resource<List<Transaction>>> = runBlocking { repository.getTransactions().toList() }

    private val transaction = """{"transactionType":"0","accountType":"3","amount":"10.00","date":"d","reference":"000001","card":"4111","respuesta":"00"}"""

    @Test
    fun codeOneOrNoCodeIsSuccess() {
        http.body = """{"code":"1","message":"ok","data":{"transactions":[$transaction]}}"""
        val states = transactions()
        assertTrue(states[0] is Resource.Loading)
        val success = states[1] as Resource.Success
        assertEquals("000001", success.data!!.single().reference)
        // The request path is built from the stored serial, S1.
        assertEquals("/devices/S1/transactions", http.requests.single().url.encodedPath)

        // The body is read at each request, so changing it here affects the next call. A body with
        // no code field counts as Success.
        http.body = """{"data":{"transactions":[]}}"""
        assertTrue(transactions()[1] is Resource.Success)
    }

    @Test
    fun anotherCodeIsAnErrorCarryingIt() {
        // The code and message are copied into the Error state.
        http.body = """{"code":"-1","message":"sin datos","data":null}"""
        val error = transactions()[1] as Resource.Error
        assertEquals("-1", error.code)
        assertEquals("sin datos", error.message)
    }

    @Test
    fun anHttpFailureIsAnErrorWithTheServerText() {
        // With HTTP 500 there is no code, and the error text comes from the body's "error" field.
        http.status = 500
        http.body = """{"error":"caido"}"""
        val error = transactions()[1] as Resource.Error
        assertNull(error.code)
        assertEquals("caido", error.error)
    }
}
