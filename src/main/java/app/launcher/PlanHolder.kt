package app.launcher

/**
 * The pro plans that the purchase screen shows (smallest form, for the plan sheets: the owner of
 * the screen's part merges it with theirs).
 */
sealed class PlanHolder {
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
