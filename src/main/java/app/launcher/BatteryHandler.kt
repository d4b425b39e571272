package app.launcher

import android.view.View

/**
 * The battery switch of the home widget options. The battery is a pro feature: without pro the
 * switch opens the purchase screen and stores nothing.
 */
class BatteryHandler(private val component: NotificationState) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) {
        if (!component.tracker.isEnabled()) {
            component.integrationSwitch.launchPurchase(view, PurchaseSource.BOTTOM_HSI)
        } else {
            Prefs.putBooleanPref(component.prefs, "dralalio.launcher.key.SHOW_BATTERY", checked)
        }
    }
}
