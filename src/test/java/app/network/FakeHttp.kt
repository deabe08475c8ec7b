package app.network

import app.device.repository.LocalDataSource
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.lang.reflect.Proxy

/**
 * The app's HTTP client with the server replaced by a canned answer; the requests it got are kept.
 */
class FakeHttp(client: OkHttpClient, var status: Int = 200, var body: String = "{}") {
    val requests = mutableListOf<Request>()

    init {
        // Requests are addressed to this machine, never to the address written in ApiModule.
        System.setProperty("alvivel.api.url", "http://127.0.0.1/")
    }

    val client: OkHttpClient = client.newBuilder().addInterceptor(Interceptor { chain ->
        requests.add(chain.request())
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("x")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }).build()
}

/** A LocalDataSource answering the named getters from the map and null elsewhere. */
fun localDataSource(values: Map<String, Any?>): LocalDataSource =
    Proxy.newProxyInstance(LocalDataSource::class.java.classLoader, arrayOf(LocalDataSource::class.java)) { _, method, _ ->
        values[method.name]
    } as LocalDataSource
