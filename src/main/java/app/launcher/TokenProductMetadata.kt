package app.launcher

/**
 * What PurchaseOffersLoader prices the store's products by, from [BillingManager]: the running
 * offer's tags ([metadata]) and the product IDs of the monthly and yearly plans.
 */
class TokenProductMetadata(private val billingManager: BillingManager) {
    fun metadata(): Set<String> = billingManager.offerTags

    fun monthlyPrice(): String = billingManager.saleProductIds.monthly

    fun yearlyPrice(): String = billingManager.saleProductIds.yearly
}
