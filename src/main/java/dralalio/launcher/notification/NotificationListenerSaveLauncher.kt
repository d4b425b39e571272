/*
 * Builds a Source record from a notification entry and inserts it through the notification DAO,
 * all on the IO dispatcher. Settings supply the queue id for the entry's user, and when that id is
 * -1 nothing is saved. The record packs entry traits into a bit set and takes the battery level
 * from the alarm scheduler. SQL failures during the insert are logged and reported instead of
 * thrown.
 */
package dralalio.launcher.notification

import android.database.SQLException
import app.launcher.AlarmScheduler2
import app.launcher.AppSettings
import app.launcher.CrashLogger
import app.launcher.NotificationEntry
import app.launcher.SdkLevels
import app.launcher.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveLauncher(notificationListener: NotificationListener, entry: NotificationEntry) {
    withContext(Dispatchers.IO) {
        val appSettings: AppSettings = notificationListener.appSettings.value
        val alarmScheduler: AlarmScheduler2 = notificationListener.alarmScheduler.value
        // requireNotNull throws IllegalArgumentException when dismissReason is null, so callers
        // must set it before calling.
        val dismissOrigin = requireNotNull(entry.dismissReason)
        val day = appSettings.getQueue(entry.appKey.userId)
        // A queue id of -1 makes source null, which ends the block at the elvis return below.
        val source = day.takeIf { it != -1L }?.let {
            val category = entry.category
            val details = entry.details
            val androidNotification = entry.androidNotification
            // bit set stored with the record
            var flags = if (entry.isClearable) 1 else 0
            if (category != null) {
                flags = flags or 2
            }
            // The Android flag test runs only on API 29 or later, so below that bit 4 is never
            // set.
            if (SdkLevels.atLeastApi29 && androidNotification.flags and 0x1000 == 0x1000) {
                flags = flags or 4
            }
            if (details.isOngoing) {
                flags = flags or 8
            }
            if (entry.isFlagged) {
                flags = flags or 0x20
            }
            if (entry.isConversation) {
                flags = flags or 0x10
            }
            if (details.isPersistent) {
                flags = flags or 0x40
            }
            if (entry.isGrouped) {
                flags = flags or 0x80
            }
            if (entry.isHighestPriority) {
                flags = flags or 0x100
            }
            Source(
                notificationId = entry.key,
                packageName = entry.appKey.packageName,
                queueId = day,
                postTime = entry.statusBarNotification.postTime,
                shownTime = androidNotification.`when`,
                dismissTime = entry.dismissTime,
                batteryLevel = alarmScheduler.level,
                channelName = details.channelName,
                channelId = details.channelId,
                title = details.title?.toString(),
                importance = details.importance,
                defaultImportance = details.isDefault,
                dismissOrigin = dismissOrigin,
                category = entry.categoryName,
                shortcutId = if (SdkLevels.atLeastApi26) androidNotification.shortcutId else null,
                flags = flags
            )
        }
        source ?: return@withContext
        try {
            notificationListener.database.value.notificationDao().insert(source)
        } catch (e: SQLException) {
            CrashLogger.logAndReport(e)
        }
    }
}
