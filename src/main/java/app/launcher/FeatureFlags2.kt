package app.launcher

import dralalio.launcher.util.ServerConnectionException
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The HTTP client of the launcher's backend. [send] runs a request and hands the response body to
 * one of two parsers: the success parser for a 2xx answer, the error parser for any other answer.
 */
open class FeatureFlags2(private val client: OkHttpClient = OkHttpClient()) {
    /**
     * Runs [request] on the calling thread (callers run it on IO). A request that cannot reach the
     * server, or whose body cannot be read, throws [ServerConnectionException].
     */
    fun <T> send(request: Request, onError: (String) -> T, onSuccess: (String) -> T): T {
        val (code, body) = try {
            client.newCall(request).execute().use { response -> response.code to (response.body?.string() ?: "") }
        } catch (e: IOException) {
            throw ServerConnectionException(e.message, e)
        }
        return if (code in 200..299) onSuccess(body) else onError(body)
    }
}
