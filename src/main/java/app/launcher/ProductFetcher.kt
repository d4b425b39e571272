package app.launcher

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import dralalio.launcher.util.BrException
import java.util.concurrent.CopyOnWriteArrayList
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

    /** Hears about purchases the store reports (new ones, or changes to existing ones). */
    interface Listener {
        suspend fun onPurchasesUpdated(purchases: Collection<Purchase>)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    /**
     * Starts connecting to the billing service for [activity] unless already connected; billing
     * counts as available once the connection is set up.
     */
    fun connect(activity: Activity) {
        if (billingClient.isReady()) {
            billingAvailable = true
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingAvailable = billingResult.responseCode == BillingClient.BillingResponseCode.OK
            }

            override fun onBillingServiceDisconnected() {
                billingAvailable = false
            }
        })
    }

    /**
     * The store's details of [productIds], keyed by product ID. Throws [BrException] when billing
     * is not available. The stand-in client has no products to describe, so a connected stand-in
     * would answer with none.
     */
    suspend fun getProductDetails(productIds: List<String>): Map<String, ProductDetails> {
        refreshVendorState()
        if (!billingAvailable) throw BrException(null)
        return emptyMap()
    }

    /**
     * Opens the store's purchase flow for [offerToken] of [productDetails]; [oldPurchaseToken]
     * makes it replace that subscription. Throws [BrException] when billing is not available.
     */
    suspend fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, offerToken: String, oldPurchaseToken: String?) {
        refreshVendorState()
        if (!billingAvailable) throw BrException(null)
    }

    /**
     * The user's past purchases of [productType] ("subs" or "inapp"), newest first. Without a
     * billing service there are none; the stand-in keeps no history.
     */
    suspend fun queryPurchaseHistory(productType: String): List<PurchaseHistoryRecord> {
        refreshVendorState()
        return emptyList()
    }
}
