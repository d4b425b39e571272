package app.launcher

import dralalio.launcher.util.BrException

/**
 * The user's pro purchases and the status they give. The purchases are the ones the store reported
 * when they were last restored; the billing stand-in reports one only when a test has set it, so a start reads "not
 * purchased".
 */
class PurchaseStatus(private val productFetcher: ProductFetcher) {

    /** A purchase of a pro product: the product and the store's token for the purchase. */
    class OwnedPurchase(val productId: String, val purchaseToken: String)

    /**
     * What the purchases give: pro at all, bought through the Play Store, and as a subscription
     * (rather than a one-time purchase).
     */
    class ProStatus(val isPro: Boolean, val isPlayStorePurchase: Boolean, val isSubscription: Boolean)

    @Volatile
    private var purchases: List<OwnedPurchase> = emptyList()

    suspend fun getPurchases(): List<OwnedPurchase> = purchases

    /** Pro only with a purchase; every purchase here comes from the Play Store. */
    fun getProStatus(): ProStatus {
        val owned = purchases
        return ProStatus(
            isPro = owned.isNotEmpty(),
            isPlayStorePurchase = owned.isNotEmpty(),
            isSubscription = owned.any { productKindOf(it.productId) == 2 }
        )
    }

    /**
     * Reads the user's purchases from the store again; true when any was found. Throws
     * [BrException] when billing is not available.
     */
    suspend fun restorePurchases(): Boolean {
        productFetcher.refreshVendorState()
        if (!productFetcher.isBillingAvailable()) throw BrException(null)
        val records = productFetcher.queryPurchaseHistory("subs") + productFetcher.queryPurchaseHistory("inapp")
        purchases = records.mapNotNull { record ->
            productIdOf(record)?.let { OwnedPurchase(it, record.purchaseToken) }
        }
        return purchases.isNotEmpty()
    }

    /** Reads the purchases from the store again where billing is available; else they stay as they are. */
    suspend fun sync() {
        try {
            restorePurchases()
        } catch (e: BrException) {
        }
    }
}
