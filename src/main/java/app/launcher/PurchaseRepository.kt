package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's purchase status as Play Billing last reported it: the purchases that [load] read from
 * the connected client and the ones delivered to [onPurchasesUpdated] (the client's listener).
 * [getStatus] reads "purchased" only when the store reported at least one (the billing stand-in
 * reports one only when a test has set it).
 */
class PurchaseRepository : PurchasesUpdatedListener {

    /** A snapshot of the purchase status. */
    data class Status(val purchased: Boolean)

    @Volatile
    private var purchases: List<Purchase> = emptyList()

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    /** [listener] hears each change of the purchases. */
    fun addListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    private val resultListeners = CopyOnWriteArrayList<(BillingResult) -> Unit>()

    /** [listener] hears how each purchase flow ended (the store's answer), as a purchase (PurchaseFlow) waits for it. */
    fun addResultListener(listener: (BillingResult) -> Unit) {
        resultListeners.add(listener)
    }

    fun removeResultListener(listener: (BillingResult) -> Unit) {
        resultListeners.remove(listener)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        resultListeners.forEach { it(billingResult) }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) update(purchases.orEmpty())
    }

    /** Reads the current subscription and one-time purchases from the connected [client]. */
    fun load(client: BillingClient) {
        client.queryPurchasesAsync("subs") { subsResult, subs ->
            client.queryPurchasesAsync("inapp") { inappResult, inapp ->
                if (subsResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    inappResult.responseCode == BillingClient.BillingResponseCode.OK) update(subs + inapp)
            }
        }
    }

    private fun update(purchases: List<Purchase>) {
        this.purchases = purchases
        listeners.forEach { it() }
    }

    fun getStatus(): Status = Status(purchased = purchases.isNotEmpty())
}
