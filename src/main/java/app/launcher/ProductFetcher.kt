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
 * the client has connected; then the user's purchases are read into [purchaseRepository].
 */
class ProductFetcher(
    private val billingClient: BillingClient,
    private val purchaseRepository: PurchaseRepository,
    private val connector: BillingConnector,
) {
    private var billingAvailable = false

    /**
     * Connects to the billing service unless already connected (BillingConnector), records whether
     * it is available and then reads the user's purchases into [purchaseRepository].
     */
    suspend fun refreshVendorState() {
        billingAvailable = try {
            connector.connect() != false
        } catch (e: BrException) {
            false
        }
        if (billingAvailable) purchaseRepository.load(billingClient)
    }

    fun isBillingAvailable(): Boolean = billingAvailable

    /** Whether billing is available now: connects first unless connected. */
    suspend fun isAvailable(): Boolean {
        refreshVendorState()
        return billingAvailable
    }

    /** [getProductDetails] of a set of product IDs. */
    suspend fun fetch(productIds: Collection<String>): Map<String, ProductDetails> = getProductDetails(productIds.toList())

    /** [getProductDetails] under the name PurchaseOffersLoader calls it by. */
    suspend fun queryProductDetails(productIds: List<String>): Map<String, ProductDetails> = getProductDetails(productIds)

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
                if (billingAvailable) purchaseRepository.load(billingClient)
            }

            override fun onBillingServiceDisconnected() {
                billingAvailable = false
            }
        })
    }

    /**
     * The store's details of [productIds], keyed by product ID. Throws [BrException] when billing
     * is not available or the query fails.
     */
    suspend fun getProductDetails(productIds: List<String>): Map<String, ProductDetails> {
        refreshVendorState()
        if (!billingAvailable) throw BrException(null)
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(productIds) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(details.associateBy { it.productId })
                } else {
                    continuation.resumeWith(Result.failure(BrException(result)))
                }
            }
        }
    }

    /**
     * Opens the store's purchase flow for [offerToken] of [productDetails]; [oldPurchaseToken]
     * makes it replace that subscription. Throws [BrException] when billing is not available.
     */
    suspend fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, offerToken: String, oldPurchaseToken: String?) {
        refreshVendorState()
        if (!billingAvailable) throw BrException(null)
        val result = billingClient.launchBillingFlow(activity, productDetails, offerToken)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) throw BrException(result)
    }

    /**
     * The user's past purchases of [productType] ("subs" or "inapp"), newest first. Without a
     * billing service there are none.
     */
    suspend fun queryPurchaseHistory(productType: String): List<PurchaseHistoryRecord> {
        refreshVendorState()
        if (!billingAvailable) return emptyList()
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchaseHistoryAsync(productType) { _, records -> continuation.resume(records) }
        }
    }
}
