package app.launcher

/** What the purchase screen reads: remote config, billing, and the settings its icon loader takes. */
class PurchaseDeps(
    val remoteConfig: FeatureFlags,
    val billing: BillingManager,
    val prefs: FontManager,
    val blacklist: DisplaySettings,
)

/** The remote config values (the screen's flags and looks). */
val FeatureFlags.values: FeatureFlags get() = this

/** The reviews' overall rating from remote config ("purchase_screen_overall_rating"), null when none. */
val FeatureFlags.overallRating: Double? get() = getString("purchase_screen_overall_rating")?.toDoubleOrNull()

val FeatureFlags.hasOverall: Boolean get() = overallRating != null

/** The running special offer, null when none. */
fun BillingManager.currentOffer(): PurchaseOffer2? = specialOffer
