package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The pro licence. No licence can be had in this build: the check always refuses, so pro is never
 * active and the purchase stays available.
 */
class LicenseManager {

    /** Hears when the licence changes. */
    interface Listener {
        fun onBannerDismissed(event: SettingsEvent)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    /** Registers [listener] once; with [notifyNow] it hears the current licence at once. */
    fun addListener(listener: Listener, notifyNow: Boolean) {
        listeners.addIfAbsent(listener)
        if (notifyNow) {
            listener.onBannerDismissed(SettingsEvent(isProActive()))
        }
    }

    /** Whether a pro licence is active: never, the licence check refuses. */
    fun isProActive(): Boolean = false

    /** Whether pro can still be bought: as long as no licence is active. */
    fun isPurchaseAvailable(): Boolean = !isProActive()

    /** Whether offers of the store's products may be made: while pro can still be bought. */
    fun isEnabled(): Boolean = isPurchaseAvailable()
}
