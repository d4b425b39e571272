package app.launcher

import dralalio.launcher.util.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent

/**
 * The backend's purchase calls, below the backend's base address (BACKEND_URL, ApiRequests.kt): a checkout of an
 * external purchase ([client]'s POST to the options' tags as path, e.g. `external-purchases/checkout`) and the
 * address where the user manages their purchase (`GET manage-purchase?uuid=`). An answer other than 2xx, or a
 * server that can't be reached, throws ServerConnectionException.
 */
class PurchaseApi(private val session: FeatureFlags2) {

    /** Where the licence calls go: the backend's base address. */
    val licenseRequest = LicenseEndpoint()

    val client = Client(session)

    class LicenseEndpoint {
        fun fetchEndpoint(): HttpUrl = requestUrl {}
    }

    class Client(private val session: FeatureFlags2) {
        /**
         * Posts [request] to [endpoint] (with [endpointScheme]; the backend's base address unless [options] force the
         * endpoint), below it the options' tags as path, and reads the answer with [responseSerializer].
         */
        suspend fun <Q, A> post(
            options: RequestOptions,
            request: Q,
            requestSerializer: KSerializer<Q>,
            responseSerializer: KSerializer<A>,
            endpointScheme: String,
            endpoint: HttpUrl,
        ): A = withContext(Dispatchers.IO) {
            val url = (if (options.forceEndpoint) endpoint else requestUrl {}).newBuilder().scheme(endpointScheme)
                .apply { options.tags.forEach { addPathSegment(it) } }.build()
            val body = json.encodeToString(requestSerializer, request).toRequestBody("application/json".toMediaType())
            session.send(Request.Builder().url(url).post(body).build(),
                { error -> throw ServerConnectionException("$url refused: $error", null) }) { text ->
                json.decodeFromString(responseSerializer, text)
            }
        }
    }

    /** The address where [account] manages its purchase; null when the backend gives none. */
    suspend fun getManagePurchaseUrl(account: Account2): String? = withContext(Dispatchers.IO) {
        val url = requestUrl { addPathSegment("manage-purchase") }.newBuilder()
            .addQueryParameter("uuid", account.uuid.toString()).build()
        session.send(Request.Builder().url(url).build(),
            { error -> throw ServerConnectionException("$url refused: $error", null) }) { text ->
            json.parseToJsonElement(text).jsonObject["url"]?.jsonPrimitive?.contentOrNull
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}

/** The purchase manager's backend calls and error reports (ManagePurchaseTask). */
val ProPurchaseManager.purchaseApi: PurchaseApi
    get() = PurchaseApi(KoinJavaComponent.get(FeatureFlags2::class.java))

val ProPurchaseManager.errorReporter: ErrorReporter
    get() = ErrorReporter

/** The purchase code's name for UrlOpener: [openUrl] opens a page in the browser. */
typealias UrlLauncher = UrlOpener

fun UrlOpener.openUrl(context: android.content.Context, url: String) = open(context, url)

/** The context of the sheet's host (its activity). */
fun dralalio.launcher.dialog.DialogSheet<*>.hostContext(): android.content.Context = context
