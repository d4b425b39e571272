package dralalio.launcher.notification

import app.launcher.NotificationLog

/**
 * Keeps the latest notification log in memory. Nothing in the launcher writes a log yet, so
 * [getLatestLog] is null until one is appended.
 */
class NotificationLogStore {
    @Volatile
    private var latest: NotificationLog? = null

    fun getLatestLog(): NotificationLog? = latest
}
