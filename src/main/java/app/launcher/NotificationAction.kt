package app.launcher

import android.app.PendingIntent

/**
 * One action of a notification as its preview shows it: the result key of its reply input (null when
 * it takes none) and the intent it sends (NotificationClickListener). NotificationBinding holds an
 * empty one.
 */
class NotificationAction(@JvmField val key: String?, @JvmField val pendingIntent: PendingIntent?) {
    constructor() : this(null, null)
}
