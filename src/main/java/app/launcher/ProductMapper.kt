package app.launcher

import com.android.billingclient.api.ProductDetails
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType

/**
 * The store's products as the offers (PurchaseOfferProvider) compare them: a product's price under
 * the offer that fits some offer tags, with its discount tier against the product's base plan, and
 * the sale's prices set against the prices of the products that replace them at a price change.
 */
object ProductMapper {
    /** A discount in whole percent off the base plan's price; 0 for none. */
    class DiscountTier(val percent: Int)

    /** A product's price under one offer: [date] is what the price change orders it by, its price in micros. */
    class ProductInfo(val date: Long, val tier: DiscountTier)

    /** A sale product's price ([current]) with the price of the product that replaces it ([previous]). */
    class Comparison(val current: ProductInfo, val previous: ProductInfo?)

    class OfferDetails(val comparisons: List<Comparison>)

    /** [product]'s price under its offer for [offerTags] ([findOffer]; the base plan without tags). */
    fun map(product: ProductDetails, offerTags: Set<String> = emptySet()): ProductInfo {
        fun price(tags: Set<String>) = findOffer(product, tags)?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
        val price = price(offerTags)
        val base = price(emptySet())
        return ProductInfo(price, DiscountTier(if (base > 0) Math.round((base - price) * 100.0 / base).toInt() else 0))
    }

    /** Each plan's sale product of [pair] against its upcoming one, both in [products] and not excluded. */
    fun filter(products: Map<String, ProductInfo>, settings: IntegrationSwitch.OfferSettings, pair: IntegrationSwitch.ProductChange): OfferDetails {
        val plans = listOf(pair.current.monthly to pair.upcoming.monthly, pair.current.yearly to pair.upcoming.yearly,
            pair.current.lifetime to pair.upcoming.lifetime)
        return OfferDetails(plans.filter { (current, upcoming) -> upcoming != null && settings.excludedProductId !in setOf(current, upcoming) }
            .mapNotNull { (current, upcoming) -> products[current]?.let { Comparison(it, products[upcoming]) } })
    }

    /**
     * PurchaseOffersLoader's entry for a store product: the base plan's price and, when the offer
     * for [productMetadata] (the running offer's tags) differs, that offer's price; a free first
     * phase is the trial. Null for a product with no subscription offer.
     */
    fun mapProductDetails(product: ProductDetails, productMetadata: Set<String>, onPurchase: (ProductDetails, String) -> Unit): ProductEntry? {
        fun entry(offer: ProductDetails.SubscriptionOfferDetails): PriceEntry? {
            val phases = offer.pricingPhases.pricingPhaseList
            val paid = phases.lastOrNull() ?: return null
            val trial = phases.firstOrNull { it.priceAmountMicros == 0L && it !== paid }?.billingPeriod
            return PriceEntry(paid.formattedPrice, trial) { onPurchase(product, offer.offerToken) }
        }
        val base = findOffer(product, emptySet()) ?: return null
        val discount = findOffer(product, productMetadata)?.takeIf { it !== base }
        return ProductEntry(entry(base) ?: return null, discount?.let { entry(it) })
    }

    /** The entries of [productMap] by plan: the monthly and yearly products by ID, the lifetime one is the other. */
    fun toOfferPair(productMap: Map<String, ProductEntry?>, monthlyPrice: String, yearlyPrice: String): OfferPair<ProductEntry?> =
        OfferPair(productMap[monthlyPrice], productMap[yearlyPrice],
            productMap.filterKeys { it != monthlyPrice && it != yearlyPrice }.values.firstOrNull { it != null })

    /** A backend offer's price of [licenseType] ([offer], with [trialOffer]), bought by [onPurchase]. */
    fun mapPriceEntry(offer: String, trialOffer: String?, licenseType: ProLicenseType, onPurchase: (ProLicenseType) -> Unit): PriceEntry =
        PriceEntry(offer, trialOffer) { onPurchase(licenseType) }
}
