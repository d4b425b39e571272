package dralalio.launcher.savesystem

import androidx.room.Dao
import androidx.room.Query

/**
 * Access to the stored notification rows of [Database]: the notification batcher looks up the
 * stored copy of a snoozed notification by its key, and the notification history dialog reads the
 * rows of the last weeks.
 */
@Dao
interface NotificationHistoryDao {
    /** The stored row of the notification with this [key], or null when none is stored. */
    @Query("SELECT * FROM NotificationHistory WHERE `key` = :key LIMIT 1")
    fun lookup(key: String): NotificationHistoryRecord?

    /** The rows stored at or after [time] (milliseconds since the epoch), oldest first. */
    @Query("SELECT * FROM NotificationHistory WHERE seen_time >= :time ORDER BY seen_time")
    fun loadSince(time: Long): List<NotificationHistoryRecord>
}
