package app.launcher

import com.android.billingclient.api.ProductDetails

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
}
