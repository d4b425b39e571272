package app.launcher

import android.app.Activity
import android.view.View
import common.DisplaySurface
import java.text.NumberFormat

/**
 * Pro upgrade entry point as the dialogs see it: gives the text and click action of the
 * "upgrade" button shown on a pro feature's dialog.
 */
interface IntegrationSwitch {
    /** Primary text, optional secondary text and the click action of the upgrade button. */
    class Binder2(
        @JvmField val title: CharSequence,
        @JvmField val subtitle: CharSequence?,
        @JvmField val onClick: (View) -> Unit,
    )

    /** The upgrade button for a feature that is [isEnabled] or not, opened from [source]. */
    fun resolve(isEnabled: Boolean, source: DisplaySurface): Binder2

    /** Opens the pro purchase screen; [source] tells where it was opened from. */
    fun launchPurchase(view: View?, source: PurchaseSource)

    /** Restores earlier purchases from the store. */
    fun restore()

    /** Flips the pro banner's dismissed state. */
    fun toggle()

    /** The product whose seasonal offer is shown ([displayedProductId]) and the one a price change leaves out. */
    class OfferSettings(val displayedProductId: String, val excludedProductId: String)

    val settings: OfferSettings

    /** The sale's products ([current]) and the ones that replace them at the price change ([upcoming]; null: none). */
    class ProductChange(val current: OfferPair<String>, val upcoming: OfferPair<String?>) {
        /** The upcoming products with the sale products they replace. */
        val ids: Set<String>
            get() = listOf(current.monthly to upcoming.monthly, current.yearly to upcoming.yearly, current.lifetime to upcoming.lifetime)
                .flatMap { (sale, next) -> if (next == null) emptyList() else listOf(sale, next) }.toSet()
    }

    fun getOfferPair(): ProductChange

    /** [percent] as the locale writes a percentage, negated for a [discount]; null for none. */
    fun formatPercent(percent: Int, discount: Boolean): String? =
        if (percent <= 0) null else NumberFormat.getPercentInstance().format((if (discount) -percent else percent) / 100.0)

    /** The view that holds [host]'s content. */
    fun getRootView(host: Activity): View = host.window.decorView
}
