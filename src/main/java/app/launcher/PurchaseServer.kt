package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.backend.model.common.purchasing.PurchaseOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.Json
import okhttp3.FormBody

/**
 * The purchase calls of the launcher's backend (address from the BACKEND_URL setting). Calls block:
 * callers run them on IO.
 */
class PurchaseServer(
    private val client: FeatureFlags2,
    private val preferences: SharedPreferences,
) {
    /**
     * Tells the server that the user is about to switch their subscription to [productId], before
     * the store's purchase flow starts. A server that can't be reached, or refuses, throws
     * [ServerConnectionException].
     */
    fun prepareUpgrade(productId: String) {
        val request = apiRequest {
            url(requestUrl {
                allowNonAndroidOrigin = false
                addPathSegment("prepare-upgrade")
            })
            post(
                FormBody.Builder()
                    .add("user", UserIdentity(preferences).identity.toString())
                    .add("product_id", productId)
                    .build()
            )
        }.build()
        client.send(request, { body -> throw ServerConnectionException("Upgrade refused: $body", null) }) { }
    }

    /**
     * The backend's offers by license type (GET purchase-offers, a JSON object), fetched on IO. A
     * server that can't be reached, or refuses, throws [ServerConnectionException].
     */
    suspend fun fetchPurchaseOffers(): Map<ProLicenseType, PurchaseOffer> = withContext(Dispatchers.IO) {
        val request = apiRequest {
            url(requestUrl {
                allowNonAndroidOrigin = false
                addPathSegment("purchase-offers")
            })
        }.build()
        client.send(request, { body -> throw ServerConnectionException("Offers refused: $body", null) }) { body ->
            Json { ignoreUnknownKeys = true }.decodeFromString(MapSerializer(ProLicenseType.serializer(), PurchaseOffer.serializer()), body)
        }
    }
}
