package app.launcher

import android.content.SharedPreferences
import android.text.format.DateUtils
import dralalio.launcher.R
import dralalio.launcher.util.BrException
import java.text.DateFormat
import java.util.Date

/**
 * Finds the special pro offer to show now, if any: a seasonal offer while the remote seasonal
 * window is open and the store has a seasonal offer for the yearly plan, else the welcome offer for
 * new users during their first days. Users who already bought pro get no offer.
 */
class SpecialOfferLoader(
    private val manager: ProPurchaseManager,
    private val config: FeatureFlags,
    private val storage: SharedPreferences,
    private val repository: PurchaseStatus,
    private val formatter: DateFormat,
    private val timeSource: () -> Long,
    private val logger: ErrorHandler,
) {
    suspend fun load(): PurchaseOffer2? {
        if (repository.getProStatus().isPro) return null
        val now = timeSource()
        return seasonalOffer(now) ?: welcomeOffer(now)
    }

    /**
     * Open from now until the remote "seasonal_offer_end_date" for seasonal type 0 (or no type),
     * and only when the yearly plan has an offer tagged "restriction-seasonal".
     */
    private suspend fun seasonalOffer(now: Long): PurchaseOffer2? {
        val endDate = config.getLong("seasonal_offer_end_date") ?: return null
        if (now > endDate) return null
        if ((config.getLong("seasonal_offer_type") ?: 0L) != 0L) return null
        val tags = setOf("restriction-seasonal")
        val yearly = manager.getSaleProductIds().yearly
        val details = try {
            manager.productFetcher.getProductDetails(listOf(yearly))[yearly]
        } catch (e: BrException) {
            if (!e.isConnectionError) logger.handle(e, "Seasonal offer")
            null
        } ?: return null
        if (findOffer(details, tags)?.offerTags?.containsAll(tags) != true) return null
        return offer(R.string.purchase_special_offer, endDate, tags)
    }

    /**
     * Open for the remote "welcome_offer_time_span" (one day when unset) from the first start, while
     * the remote "welcome_offer_enabled" is true. Once the window has passed it is marked over for good.
     */
    private fun welcomeOffer(now: Long): PurchaseOffer2? {
        if (storage.getBoolean("dralalio.launcher.key.WELCOME_OFFER_OVER", false)) return null
        if (config.getBoolean("welcome_offer_enabled") != true) return null
        val start = storage.getLong("dralalio.launcher.key.FIRST_START_TIME", now)
        val end = start + (config.getLong("welcome_offer_time_span") ?: DateUtils.DAY_IN_MILLIS)
        if (now > end) {
            storage.edit().putBoolean("dralalio.launcher.key.WELCOME_OFFER_OVER", true).apply()
            return null
        }
        if (now < start) return null
        return offer(R.string.purchase_pro_welcome_offer_message, end, setOf("restriction-new-user"))
    }

    private fun offer(labelRes: Int, endTime: Long, tags: Set<String>): PurchaseOffer2 {
        val context = manager.context
        return PurchaseOffer2(
            context,
            context.getText(R.string.purchase_special_offer),
            context.getString(R.string.purchase_special_offer_ends, formatter.format(Date(endTime))),
            context.getText(labelRes),
            R.drawable.ic_niagara_outlined_with_spark,
            endTime,
            tags
        )
    }
}
