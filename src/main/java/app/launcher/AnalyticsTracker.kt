package app.launcher

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Injected by Koin where the callers need it. Usage events have no analytics backend in this
 * build: [track] records them in the local log, with the class of the screen or source that sent
 * them.
 */
class AnalyticsTracker(
    private val purchases: PurchaseRepository,
    productFetcher: ProductFetcher,
    scope: CoroutineScope,
) {
    /**
     * Pro status as the dialogs and the home screen ask for it: whether the store reported a
     * purchase (PurchaseRepository; the billing stand-in reports none unless a test set one).
     */
    fun isEnabled(): Boolean = purchases.getStatus().purchased

    /** The same pro status under the name the font settings use. */
    fun isPremium(): Boolean = isEnabled()

    /** The calendar dialog's check: pro, so no promotion is shown. */
    fun hasPermission(): Boolean = isPremium()

    private val listeners: MutableSet<Listener> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Listener, Boolean>()))

    private val assistantListeners = CopyOnWriteArrayList<AssistantListener>()

    init {
        // Pro changes reach the listeners; the store is asked for the purchases once at start.
        purchases.addListener {
            assistantListeners.forEach { it.onFlagsChanged(Account2.Flags(isEnabled())) }
            synchronized(listeners) { listeners.toList() }.forEach { it.onTimeChanged() }
        }
        scope.launch { productFetcher.refreshVendorState() }
    }

    /** Registers [listener] once; with [notifyNow] it hears onTimeChanged at once. */
    fun addListener(listener: Listener, notifyNow: Boolean) {
        listeners.add(listener)
        if (notifyNow) {
            listener.onTimeChanged()
        }
    }

    /**
     * Registers [listener] once for pro-status changes; with [notifyListener] it hears the current
     * state at once: the flags read access enabled while pro is purchased.
     */
    fun addListener(listener: AssistantListener, notifyListener: Boolean) {
        assistantListeners.addIfAbsent(listener)
        if (notifyListener) {
            listener.onFlagsChanged(Account2.Flags(isEnabled()))
        }
    }

    /** Hears when the pro status (the account's access flags) changes. */
    interface AssistantListener {
        fun onFlagsChanged(flags: Account2.Flags?)
    }

    /** A page that shows usage-based rows (the most used apps). */
    interface Listener {
        /** Whether the page may show the most used apps. */
        val canShowMostUsed: Boolean

        /** The pro status changed; rows built from it (the glance) are redrawn. */
        fun onTimeChanged()
    }

    companion object {
        fun track(source: Any?, event: String) {
            Timber.tag("Analytics").d("%s (%s)", event, source?.javaClass?.simpleName)
        }

        fun trackClick(source: Any?, event: String) {
            track(source, event)
        }
    }
}
