package app.launcher

/**
 * One plan's offer as PurchaseOffersLoader lists it: its regular price ([base]) and, while an offer
 * runs, the offer's price ([discount]).
 */
class ProductEntry(val base: PriceEntry, val discount: PriceEntry?)

/** A price as shown ([price]), the free trial it starts with ([freeTrial], an ISO 8601 period) and what buys it. */
class PriceEntry(val price: String, val freeTrial: String?, val onPurchase: () -> Unit)
