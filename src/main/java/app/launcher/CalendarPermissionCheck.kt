/*
 * Asks the event source for calendar read access and notifies the time provider only on success.
 */
package app.launcher

import android.Manifest

internal suspend fun checkCalendarPermission(host: CalendarDialogAdapter) {
    val authStore = host.eventSource
    val permission = Manifest.permission.READ_CALENDAR
    if (authStore.requestPermission(permission)) {
        host.timeProvider.onPermissionGranted()
    }
}
