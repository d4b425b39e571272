/*
 * Runs the login settings sync through retryIf and decides after each failure whether to try
 * again.
 */
package app.launcher

import dralalio.launcher.util.VeException

class CalendarSyncWorker(
    private val scope: CalendarScope
) {
    suspend fun run() {
        retryIf(
            complete = {
                scope.loginSettings.sync()
            },
            retryError = { error ->
                if (error is VeException) {
                    // The error is stored and reported before the retry decision, whether or not a
                    // retry follows.
                    scope.lastError = error
                    scope.reportError()
                    val retry = error.retry
                    if (retry) {
                        scope.waitForRetry()
                    }
                    retry
                } else {
                    // Errors other than VeException get no retry decision and propagate out of the
                    // handler.
                    throw error
                }
            }
        )
    }
}
