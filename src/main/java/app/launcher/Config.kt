package app.launcher

import com.google.gson.JsonParser
import dralalio.launcher.util.ServerConnectionException
import org.koin.java.KoinJavaComponent

/**
 * Values the backend keeps per key (a synced preference or an app's package name), below the
 * backend's base address: `GET tags?key=` answers the key's values (a JSON array of strings),
 * `GET tags/status?package=` the app's status (a JSON string). Callers run them on IO; a server
 * that can't be reached, or another answer than 2xx, throws [ServerConnectionException].
 */
class Config {
    /** The backend's values for [key]. */
    fun load(key: String): Any? = call("tags", "key", key) { body ->
        JsonParser.parseString(body).asJsonArray.map { it.asString }
    }

    /** The backend's status of the app with package [packageName]. */
    fun loadStatus(packageName: String): Any? = call("status", "package", packageName) { body ->
        JsonParser.parseString(body).asString
    }

    /** Fetches the backend's values anew (WeatherFetchCoroutine): no call of the tree names what it fetches. */
    suspend fun fetch(): Unit =
        throw ServerConnectionException("No backend call to fetch from", null)

    private fun <T> call(path: String, name: String, value: String, parse: (String) -> T): T {
        val url = requestUrl { addPathSegment("tags"); if (path != "tags") addPathSegment(path) }
        val request = apiRequest { url(url.newBuilder().addQueryParameter(name, value).build()) }.build()
        return KoinJavaComponent.get<FeatureFlags2>(FeatureFlags2::class.java)
            .send(request, { error -> throw ServerConnectionException("$url refused: $error", null) }, parse)
    }
}
