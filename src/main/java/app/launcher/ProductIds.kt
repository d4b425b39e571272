package app.launcher

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord

/*
 * Pro product IDs read "<n>.<kind>.pro.<plan>": "13.sub.pro.monthly", "11.sub.pro.yearly",
 * "12.iap.pro.lifetime" (see ProPurchaseManager.getSaleProductIds).
 */

/** The kind of a pro product: 2 for a subscription ("sub"), 1 for a one-time purchase ("iap"), 0 otherwise. */
fun productKindOf(productId: String): Int = when (productId.split('.').getOrNull(1)) {
    "sub" -> 2
    "iap" -> 1
    else -> 0
}

/** The billing period named by a subscription's product ID, or null when it names none. */
fun subscriptionPeriodOf(productId: String): SubscriptionPeriod? = when (productId.substringAfterLast('.')) {
    "monthly" -> SubscriptionPeriod.MONTHLY
    "yearly" -> SubscriptionPeriod.YEARLY
    else -> null
}

/**
 * The subscription offer of [productDetails] to buy: the first one that carries every tag in
 * [offerTags] (the special offer's tags), else the first offer without tags (the base plan).
 * Null for a one-time product or when no offer fits.
 */
fun findOffer(productDetails: ProductDetails, offerTags: Set<String>): ProductDetails.SubscriptionOfferDetails? {
    val offers = productDetails.subscriptionOfferDetails ?: return null
    if (offerTags.isNotEmpty()) {
        offers.firstOrNull { it.offerTags.containsAll(offerTags) }?.let { return it }
    }
    return offers.firstOrNull { it.offerTags.isEmpty() }
}

/** The product a past purchase was for (its first product), or null when it names none. */
fun productIdOf(record: PurchaseHistoryRecord): String? = record.products.firstOrNull()
