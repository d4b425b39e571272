package dralalio.launcher.notification

import android.content.Context
import dralalio.launcher.dialog.ItemPickerActions

/**
 * What the "notifications" secret command needs to show the latest notification log: the
 * [logStore] it reads, the [context] for texts and toasts and the [dialog] manager that shows it.
 */
class NotificationLogViewer(
    @JvmField val context: Context,
    @JvmField val dialog: ItemPickerActions,
    @JvmField val logStore: NotificationLogStore
)
