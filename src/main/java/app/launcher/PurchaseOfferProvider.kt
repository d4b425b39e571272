/*
 * Chooses at most one purchase offer to show, checking a seasonal discount first, then a
 * time-limited welcome offer for users who have not purchased, then a price-increase notice. Each
 * path reads remote config values, and the seasonal and price-increase paths also fetch product
 * details and compare mapped tiers. Nothing is offered when the feature is disabled or product
 * fetching is unavailable. The welcome path writes a persistent flag once its window has passed,
 * so later calls skip it.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import dralalio.launcher.R
import dralalio.launcher.util.BrException

class PurchaseOfferProvider(
    private val billingManager: IntegrationSwitch,
    private val context: Context,
    private val prefs: SharedPreferences,
    private val remoteConfig: FeatureFlags,
    private val productDetailsSource: LicenseManager,
    private val userStatus: PurchaseRepository,
    private val productFetcher: ProductFetcher,
) {

    suspend fun getPurchaseOffer(): PurchaseOffer? {
        if (!productDetailsSource.isEnabled()) return null
        if (!productFetcher.isAvailable()) return null

        val now = System.currentTimeMillis()
        val hasPurchased = userStatus.getStatus().purchased

        // Runs before the welcome check, so a seasonal offer wins whenever both apply; it returns
        // null for users who have purchased.
        getSeasonalOffer(now, hasPurchased)?.also { return it }

        if (!hasPurchased) {
            // The window starts at the stored first start time and lasts welcome_offer_time_span,
            // or one day if unset; e.g. start 1000 with no span gives 1000..86401000.
            val welcomeOfferTimeSpan = let {
                if (prefs.getBoolean("dralalio.launcher.key.WELCOME_OFFER_OVER", false)) return@let null
                if (remoteConfig.getValue("welcome_offer_enabled") != true) return@let null

                // A missing first start time defaults to 0, so the window is measured from the
                // epoch.
                val startMs = prefs.getLong("dralalio.launcher.key.FIRST_START_TIME", 0)
                val timeSpan = remoteConfig.getLong("welcome_offer_time_span")
                (startMs..startMs.plus(timeSpan ?: DateUtils.DAY_IN_MILLIS))
                    .takeIf { it.endInclusive >= now && it.start <= now }
                    ?: run { Prefs.putBoolean(prefs, "dralalio.launcher.key.WELCOME_OFFER_OVER", true); null }
            }

            if (welcomeOfferTimeSpan != null) {
                return PurchaseOffer(
                    context = context,
                    expirationDate = welcomeOfferTimeSpan.endInclusive,
                    title = R.string.purchase_pro_welcome_offer_message,
                    isEligibleFor = setOf("restriction-new-user"),
                )
            }
        }

        getPriceIncreaseOffer(now)?.also { return it }

        return null
    }

    /**
     * Requires a non-purchasing user, a configured end date not yet passed, and
     * seasonal_offer_type equal to 0, where a missing type also counts as 0.
     */
    private suspend fun getSeasonalOffer(now: Long, hasPurchased: Boolean): PurchaseOffer? {
        val endDate = let {
            if (hasPurchased) return@let null
            val endDate = remoteConfig.getLong("seasonal_offer_end_date") ?: return@let null
            if (now > endDate) return@let null
            if ((remoteConfig.getLong("seasonal_offer_type") ?: 0) != 0L) return@let null
            endDate
        } ?: return null

        val discountPercent = let {
            val displayedProductId = billingManager.settings.displayedProductId
            // A BrException or an absent product for the displayed id yields no seasonal offer.
            val details = try { productFetcher.fetch(setOf(displayedProductId)) } catch (e: BrException) { null }
                ?: return@let null
            val productDetails = details[displayedProductId] ?: return@let null

            val originalInfo = ProductMapper.map(productDetails)
            val discountedInfo = ProductMapper.map(productDetails, setOf("restriction-seasonal"))

            // only offer when the seasonal restriction gives a larger discount than the regular price
            if (discountedInfo.tier.percent <= 0) return@let null
            // For example, a regular tier of 10 percent and a seasonal tier of 30 percent offers
            // 30; a seasonal tier of 10 offers nothing.
            if (discountedInfo.tier.percent <= originalInfo.tier.percent) return@let null
            discountedInfo.tier.percent
        } ?: return null

        return PurchaseOffer(
            context = context,
            expirationDate = endDate,
            titleText = billingManager.formatPercent(discountPercent, true)?.let {
                StringFormatter.format(
                    context,
                    R.string.concatenation_dot,
                    R.string.purchase_special_offer,
                    secondFormatArg = it,
                )
            } ?: context.getString(R.string.purchase_special_offer),
            isEligibleFor = setOf("restriction-seasonal"),
        )
    }

    /**
     * Offers until the configured deadline, but only when at least one compared product has a
     * current date earlier than its previous date.
     */
    private suspend fun getPriceIncreaseOffer(now: Long): PurchaseOffer? {
        val endDate = remoteConfig.getLong("upcoming_product_ids_deadline_ms") ?: return null
        if (endDate < now) return null

        val offerPair = billingManager.getOfferPair()
        val productIds = offerPair.run { ids.toList() }
        if (productIds.isEmpty()) return null
        val candidates = productIds - billingManager.settings.excludedProductId
        // The excluded product is left out of the fetch; a BrException or an empty result means no
        // offer.
        val products = try { productFetcher.fetch(candidates) } catch (e: BrException) { return null }
        if (products.isEmpty()) return null

        val currentDetails = products.mapValues { (_, details) -> ProductMapper.map(details) }
        val offerDetails = ProductMapper.filter(currentDetails, billingManager.settings, offerPair)
        val priceIncrease = offerDetails.comparisons.any { comparison ->
            comparison.previous?.let { previous ->
                comparison.current.date < previous.date
            } ?: false
        }
        if (!priceIncrease) return null
        return PurchaseOffer(
            context,
            endDate,
            R.string.purchase_price_increase_title,
            notice = R.string.purchase_price_increase_notice,
        )
    }

    companion object
}
