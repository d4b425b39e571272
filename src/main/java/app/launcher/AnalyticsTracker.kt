package app.launcher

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

    companion object {
        fun track(source: Any?, event: String) {
            Timber.tag("Analytics").d("%s (%s)", event, source?.javaClass?.simpleName)
        }

        fun trackClick(source: Any?, event: String) {
            track(source, event)
        }
    }
}
