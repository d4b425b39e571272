package app.launcher

/**
 * One value per pro plan: the monthly and yearly subscriptions and the lifetime purchase (product
 * IDs, or the offers loaded for them). A plan without a value holds null.
 */
class OfferPair<T>(
    @JvmField val monthly: T,
    @JvmField val yearly: T,
    @JvmField val lifetime: T,
)
