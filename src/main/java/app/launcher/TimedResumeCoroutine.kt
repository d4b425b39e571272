/*
 * Waits for the deadline or, lacking one, the fallback delay, then completes the channel.
 */
package app.launcher

import kotlinx.coroutines.delay

internal suspend inline fun UpdateChannel<*>.resumeAfterDelay() {
    delay(
        if (hasDeadline) {
            deadlineMillis
        } else {
            fallbackMillis
        }
    )
    complete()
}
