package app.launcher

import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * Injected by Koin where the callers need it. Usage events have no analytics backend in this
 * build: [track] records them in the local log, with the class of the screen or source that sent
 * them.
 */
class AnalyticsTracker {
    /**
     * Pro status as the dialogs and the home screen ask for it. Purchases come from the billing
     * stand-in, which never has one, so this always reads "not purchased".
     */
    fun isEnabled(): Boolean = false

    /** The same pro status under the name the font settings use. */
    fun isPremium(): Boolean = isEnabled()

    private val listeners = CopyOnWriteArrayList<Listener>()

    /** Registers [listener] once; with [notifyNow] it hears onTimeChanged at once. */
    fun addListener(listener: Listener, notifyNow: Boolean) {
        listeners.addIfAbsent(listener)
        if (notifyNow) {
            listener.onTimeChanged()
        }
    }

    private val assistantListeners = CopyOnWriteArrayList<AssistantListener>()

    /**
     * Registers [listener] once for pro-status changes; with [notifyListener] it hears the current
     * state at once. There is no account here, so the flags read access not enabled.
     */
    fun addListener(listener: AssistantListener, notifyListener: Boolean) {
        assistantListeners.addIfAbsent(listener)
        if (notifyListener) {
            listener.onFlagsChanged(Account2.Flags(false))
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

        /** The usage counts moved on (a new period began); rows built from them are redrawn. */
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
