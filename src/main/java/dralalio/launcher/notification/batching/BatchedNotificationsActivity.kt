package dralalio.launcher.notification.batching

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.widget.ArrayAdapter
import android.widget.ListView
import dralalio.launcher.notification.NotificationListener

/**
 * Lists the notifications held back by batching (snoozed by the notification listener) with their
 * title and text; tapping one opens it through its content intent and closes the list.
 */
class BatchedNotificationsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listener = NotificationListener.instance
        val held: List<StatusBarNotification> =
            if (listener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    listener.snoozedNotifications?.toList() ?: emptyList()
                } catch (e: SecurityException) {
                    // The listener is not connected: nothing can be read.
                    emptyList()
                }
            } else {
                emptyList()
            }
        val labels = held.map { sbn ->
            val extras = sbn.notification.extras
            val title = extras.getCharSequence(Notification.EXTRA_TITLE) ?: sbn.packageName
            val text = extras.getCharSequence(Notification.EXTRA_TEXT)
            if (text.isNullOrEmpty()) title.toString() else "$title\n$text"
        }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, labels)
        list.setOnItemClickListener { _, _, position, _ ->
            try {
                held[position].notification.contentIntent?.send()
            } catch (e: PendingIntent.CanceledException) {
                // The app withdrew the intent; the entry just closes the list.
            }
            finish()
        }
        setContentView(list)
    }
}
