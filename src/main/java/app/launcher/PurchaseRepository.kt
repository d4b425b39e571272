package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The user's purchase status as Play Billing last reported it. It keeps the purchases delivered
 * to [onPurchasesUpdated]; [getStatus] reads "purchased" only when at least one was delivered (the
 * billing stand-in never delivers any, so the status reads "not purchased").
 */
class PurchaseRepository : PurchasesUpdatedListener {

    /** A snapshot of the purchase status. */
    data class Status(val purchased: Boolean)

    @Volatile
    private var purchases: List<Purchase> = emptyList()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) this.purchases = purchases.orEmpty()
    }

    fun getStatus(): Status = Status(purchased = purchases.isNotEmpty())
}
