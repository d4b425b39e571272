package app.launcher.purchase

import app.launcher.BillingManager
import app.launcher.DisplaySettings
import app.launcher.FeatureFlags
import app.launcher.FontManager
import app.launcher.HostActivity

/**
 * The purchase screen's icon loader (app.launcher.IconLoader) under the parameter names that
 * PurchaseProScreen builds it by, and the reviews that the screen gives it.
 */
object IconLoader {
    operator fun invoke(
        locked: Boolean,
        activity: HostActivity,
        remoteConfig: FeatureFlags,
        billing: BillingManager,
        prefs: FontManager,
        blacklist: DisplaySettings,
    ): app.launcher.IconLoader = app.launcher.IconLoader(locked, activity, remoteConfig, billing, prefs, blacklist)

    /** A review on the purchase screen: its author, text and star rating. */
    class IconSpec(val author: String, val text: String, val rating: Int)
}
