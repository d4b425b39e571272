package app.launcher

import android.view.View
import common.DisplaySurface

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
}
