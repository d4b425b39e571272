package app.launcher

import dralalio.launcher.backend.model.common.account.AccountState
import dralalio.launcher.util.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The backend's account calls, below the backend's base address (BACKEND_URL, ApiRequests.kt):
 * `POST verify-email` (VerifyEmailRequest), `POST auth` (AuthRequest, answered with an
 * AuthenticationResponse) and `GET account?uuid=` (the account's AccountState). Each carries the
 * install's client id in the `Client-Id` header. An answer other than 2xx, or a server that can't
 * be reached, throws ServerConnectionException.
 */
class AccountBackend(private val session: FeatureFlags2) {

    /** Signs in: sends [request] to `auth` and reads the answer with [serializer]. */
    suspend fun <T> load(request: AuthRequest, serializer: KSerializer<T>): T =
        call(session, requestUrl { addPathSegment("auth") }, request, AuthRequest.serializer(), request.clientId, serializer)

    /** The backend's current state of the account [uuid]. */
    suspend fun fetchAccount(uuid: String, clientId: String): AccountState {
        val url = requestUrl { addPathSegment("account") }.newBuilder().addQueryParameter("uuid", uuid).build()
        return call(session, url, null, null, clientId, AccountState.serializer())
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** Asks the backend to send the verification mail of [request] (a VerifyEmailRequest). */
        suspend fun <T> sendVerifyEmail(
            session: FeatureFlags2,
            endpoint: HttpUrl,
            request: T,
            requestSerializer: KSerializer<T>,
            clientId: String,
        ) {
            call<T, Unit>(session, endpoint, request, requestSerializer, clientId, null)
        }

        private suspend fun <B, T> call(
            session: FeatureFlags2,
            url: HttpUrl,
            body: B?,
            bodySerializer: KSerializer<B>?,
            clientId: String,
            answer: KSerializer<T>?,
        ): T = withContext(Dispatchers.IO) {
            val builder = Request.Builder().url(url).header("Client-Id", clientId)
            if (body != null && bodySerializer != null) {
                builder.post(json.encodeToString(bodySerializer, body).toRequestBody("application/json".toMediaType()))
            }
            session.send(builder.build(), { error -> throw ServerConnectionException("$url refused: $error", null) }) { text ->
                @Suppress("UNCHECKED_CAST")
                if (answer == null) Unit as T else json.decodeFromString(answer, text)
            }
        }
    }
}
