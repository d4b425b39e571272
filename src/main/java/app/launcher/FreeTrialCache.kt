package app.launcher

import android.content.SharedPreferences
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.util.BrException
import java.time.Period
import java.time.format.DateTimeParseException

/**
 * Caches the longest free trial the pro subscriptions offer, in days, for the purchase button's
 * subtitle (key CACHED_MAX_FREE_TRIAL_DURATION). Nothing is cached while the store can't describe
 * the subscriptions (no billing service), so a later [update] tries again.
 */
class FreeTrialCache(
    private val productFetcher: ProductFetcher,
    private val preferences: SharedPreferences,
    private val billing: Lazy<BillingManager>,
) {
    suspend fun update() {
        val ids = billing.value.getSaleProductIds()
        val details = try {
            productFetcher.getProductDetails(listOf(ids.monthly, ids.yearly))
        } catch (e: BrException) {
            return
        }
        if (details.isEmpty()) return
        val days = details.values
            .flatMap { it.subscriptionOfferDetails.orEmpty() }
            .maxOfOrNull { trialDays(it) } ?: 0
        preferences.edit().putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", days).apply()
    }

    /** The length of the offer's free phase (a phase with price 0) in days; 0 without one. */
    private fun trialDays(offer: ProductDetails.SubscriptionOfferDetails): Int {
        val phase = offer.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L } ?: return 0
        return try {
            val period = Period.parse(phase.billingPeriod)
            // A month counts as 30 days, a year as 365.
            period.years * 365 + period.months * 30 + period.days
        } catch (e: DateTimeParseException) {
            0
        }
    }
}
