package app.launcher

/** A store offer of a plan: its price (smallest form for the purchase screen; plans are PurchasePlanSheet's part). */
class PriceComparison(@JvmField val price: PriceInfo?)
