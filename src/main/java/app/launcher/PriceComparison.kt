package app.launcher

/**
 * A plan's [price] with the price it is set against ([otherPrice]): the same period's regular
 * price when [price] is an offer's (shown struck through), or the monthly price for a yearly one
 * (the discount); null when there is none.
 */
class PriceComparison(
    @JvmField val price: PriceInfo,
    @JvmField val otherPrice: PriceInfo?,
)
