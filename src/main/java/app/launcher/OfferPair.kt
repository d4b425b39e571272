package app.launcher

/**
 * One value per pro plan: the monthly and yearly subscriptions and the lifetime purchase (product
 * IDs, or the offers loaded for them). A plan without a value holds null.
 */
class OfferPair<T>(
    @JvmField val monthly: T,
    @JvmField val yearly: T,
    @JvmField val lifetime: T,
) {
    /** The purchase plan's names of the three slots, by their place. */
    @JvmField val primary: T = monthly
    @JvmField val secondary: T = yearly
    @JvmField val fallback: T = lifetime
    @JvmField val comparison: T = lifetime
    @JvmField val priceComparison: T = lifetime
}
