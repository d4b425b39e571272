package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Reaches the store's products through the billing client. Billing counts as available only once
 * the client has connected; the Play Billing stand-in never connects, so no products are offered.
 */
class ProductFetcher(private val billingClient: BillingClient) {
    private var billingAvailable = false

    /** Connects to the billing service unless already connected, and records whether it is available. */
    suspend fun refreshVendorState() {
        if (billingClient.isReady()) {
            billingAvailable = true
            return
        }
        val result = suspendCancellableCoroutine<BillingResult> { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (continuation.isActive) {
                        continuation.resume(billingResult)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    billingAvailable = false
                }
            })
        }
        billingAvailable = result.responseCode == BillingClient.BillingResponseCode.OK
    }

    fun isBillingAvailable(): Boolean = billingAvailable
}
