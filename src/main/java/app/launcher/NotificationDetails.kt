package app.launcher

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/**
 * The listener details ([NotificationInfo]) of a notification restored from the database, built
 * from its stored values. The database keeps no channel or priority, so those stay unset; the
 * package, text and category are kept by the entry's own notification.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun NotificationDetails(
    fromDatabase: Boolean,
    isSilent: Boolean,
    isPromoted: Boolean,
    packageName: String,
    title: CharSequence?,
    text: CharSequence?,
    isOngoing: Boolean,
    color: Int,
    replyChoices: List<CharSequence>,
    extraLines: List<CharSequence>,
    category: String?,
    contentIntent: PendingIntent?,
): NotificationInfo = NotificationInfo(
    title, null, 0, color, contentIntent, replyChoices, extraLines, isOngoing, isSilent, isPromoted
)

/**
 * The listener details of a posted notification, read from the notification itself and its
 * [ranking]: the priority is the ranking's importance, and a notification ranked low or below is
 * silent.
 */
@Suppress("FunctionName")
fun NotificationDetails(
    sbn: StatusBarNotification,
    ranking: NotificationListenerService.Ranking,
): NotificationInfo {
    val notification = sbn.notification
    val extras = notification.extras
    val lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)?.toList() ?: emptyList()
    val importance = ranking.importance
    return NotificationInfo(
        extras.getCharSequence(Notification.EXTRA_TITLE),
        notification.channelId,
        importance,
        notification.color,
        notification.contentIntent,
        emptyList(),
        lines,
        sbn.isOngoing,
        importance <= NotificationManager.IMPORTANCE_LOW,
        false
    )
}
