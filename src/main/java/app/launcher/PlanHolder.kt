package app.launcher

/** The pro plan as the purchase screens know it: still loading, or the plan with its store offers. */
sealed class PlanHolder {
    object Loading : PlanHolder()

    /** The plan; [offers] are its store offers (primary, secondary and fallback), null when none. */
    class PurchasePlan(val offers: Offers?) : PlanHolder() {
        class Offers(val primary: PriceComparison?, val secondary: PriceComparison?, val fallback: PriceComparison?)
    }
}
