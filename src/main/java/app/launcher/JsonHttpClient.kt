package app.launcher

import dralalio.launcher.util.ServerConnectionException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.Request
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The HTTP client for JSON answers (the wallpaper collection's manifest): [execute] runs a request on
 * the calling thread and reads a 2xx answer with the given deserializer. A request that cannot reach
 * the server, or any other answer, throws [ServerConnectionException].
 */
class JsonHttpClient : FeatureFlags2() {
    private val json = Json { ignoreUnknownKeys = true }

    fun <T> execute(request: Request, deserializer: DeserializationStrategy<T>): T =
        send(request, { body -> throw ServerConnectionException("Unexpected answer: $body", null) }) { body ->
            json.decodeFromString(deserializer, body)
        }
}

object JsonHttpClientFactory : (Scope, ParametersHolder) -> JsonHttpClient {
    override fun invoke(scope: Scope, params: ParametersHolder) = JsonHttpClient()
}
