package app.launcher

import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal
import java.time.Period

/**
 * The purchase plan from the store's products ([ProductFetcher.getProductDetails]): the sale's
 * monthly, yearly and lifetime products ([BillingManager.getSaleProductIds]) priced from the offer
 * that fits the running offer's tags ([findOffer]). The yearly price is set against its regular
 * price when the offer changes it, else against the monthly price. A subscription's free first phase
 * is its trial, unless the store has a subscription of the user's in its history. Throws
 * BrException when billing is not available.
 */
class PurchasePlanLoader(
    private val billingManager: BillingManager,
    private val productFetcher: ProductFetcher,
    private val accountController: AccountController,
) {
    suspend fun load(): PlanHolder.PurchasePlan {
        val ids = billingManager.saleProductIds
        val products = productFetcher.getProductDetails(listOf(ids.monthly, ids.yearly, ids.lifetime))
        val hadTrial = productFetcher.queryPurchaseHistory("subs").isNotEmpty()
        val tags = billingManager.offerTags
        fun price(id: String, offerTags: Set<String>) = products[id]?.let { priceOf(it, offerTags, hadTrial) }

        val monthly = price(ids.monthly, tags)
        val yearly = price(ids.yearly, tags)
        val regularYearly = price(ids.yearly, emptySet())
        val yearlyAgainst = if (regularYearly != null && yearly != null && regularYearly.amount.compareTo(yearly.amount) != 0) regularYearly else monthly
        val lifetime = price(ids.lifetime, tags)
        val offers = OfferPair(
            monthly?.let { PriceComparison(it, null) },
            yearly?.let { PriceComparison(it, yearlyAgainst) },
            lifetime?.let { PriceComparison(it, null) },
        )
        return PlanHolder.PurchasePlan(offers, accountController.loginSettings.currentAccount())
    }

    private fun priceOf(product: ProductDetails, offerTags: Set<String>, hadTrial: Boolean): PriceInfo? {
        val offer = findOffer(product, offerTags) ?: return null
        val phases = offer.pricingPhases.pricingPhaseList
        val paid = phases.lastOrNull() ?: return null
        val free = phases.firstOrNull { it.priceAmountMicros == 0L && it !== paid }
        val period = when {
            paid.billingPeriod.isEmpty() -> BillingPeriod.LIFETIME
            Period.parse(paid.billingPeriod).toTotalMonths() >= 12 -> BillingPeriod.YEARLY
            else -> BillingPeriod.MONTHLY
        }
        val trial = when {
            free == null || period == BillingPeriod.LIFETIME -> TrialStatus.None
            hadTrial -> TrialStatus.Participated
            else -> TrialStatus.FreeTrial(Period.parse(free.billingPeriod).days)
        }
        return PriceInfo(BigDecimal.valueOf(paid.priceAmountMicros, 6), paid.formattedPrice, paid.priceCurrencyCode, period, trial,
            product, offer.offerToken)
    }
}
