package app.launcher

/** The pro plan as the purchase screens know it: still loading, or the plans with their store offers. */
sealed class PlanHolder {
    object Loading : PlanHolder()

    /** The plans with their prices ([offers]: monthly, yearly, lifetime) and the signed-in account. */
    class PurchasePlan(
        @JvmField val offers: OfferPair<PriceComparison?>?,
        private val signedInAccount: Account?,
    ) : PlanHolder() {
        fun getOffer(): OfferPair<PriceComparison?>? = offers

        fun getTextView(): OfferPair<PriceComparison?>? = offers

        fun getAccount(): Account? = signedInAccount
    }
}
