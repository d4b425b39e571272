package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.util.ServerConnectionException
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
}
