package app.launcher

import timber.log.Timber

/**
 * Injected by Koin where the callers need it. Usage events have no analytics backend in this
 * build: [track] records them in the local log, with the class of the screen or source that sent
 * them.
 */
class AnalyticsTracker {
    companion object {
        fun track(source: Any?, event: String) {
            Timber.tag("Analytics").d("%s (%s)", event, source?.javaClass?.simpleName)
        }

        fun trackClick(source: Any?, event: String) {
            track(source, event)
        }
    }
}
