/*
 * Waits for unitSettings' lifecycle event, then 5000 ms, refreshes any pending reminder, and
 * rebuilds items unless expanded.
 */
package app.launcher

import kotlinx.coroutines.delay

internal suspend fun CalendarDialogAdapter.observerDelayJob() {
    unitSettings.value.awaitLifecycleEvent()
    delay(5000L)
    // A null pendingReminder skips the refresh.
    timeProvider.pendingReminder?.refreshEvents()
    if (!expanded) {
        weatherState.applyFontScale()
        rebuildItems()
    }
}
