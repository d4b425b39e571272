package app.launcher

/** The price of a store offer (smallest form for the purchase screen; plans are PurchasePlanSheet's part). */
class PriceInfo(@JvmField val currencyCode: String)
