package dralalio.launcher.savesystem

/**
 * Access to the stored notification rows of [Database]: the notification batcher looks up the
 * stored copy of a snoozed notification by its key, and the notification history dialog reads the
 * rows of the last weeks.
 */
interface NotificationHistoryDao {
    /** The stored row of the notification with this [key], or null when none is stored. */
    fun lookup(key: String): NotificationHistoryRecord?

    /** The rows stored at or after [time] (milliseconds since the epoch), oldest first. */
    fun loadSince(time: Long): List<NotificationHistoryRecord>
}
