package app.launcher

import dralalio.launcher.ui.BaseLauncherActivity

/** The purchases' store view that is synced again (StateObserverCoroutine). */
val ProPurchaseManager.purchaseListener: PurchaseStatus
    get() = billingRepository

/**
 * Connects the store for [activity] and loads the details of the three pro products
 * (RunAndAwaitTask); the store's answers stay with the product fetcher.
 */
suspend fun ProPurchaseManager.loadProDetails(activity: BaseLauncherActivity): Map<String, com.android.billingclient.api.ProductDetails> {
    productFetcher.connect(activity)
    val ids = getSaleProductIds()
    return productFetcher.fetch(listOf(ids.monthly, ids.yearly, ids.lifetime))
}
