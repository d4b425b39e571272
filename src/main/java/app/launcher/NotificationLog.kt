package app.launcher

/** One saved notification log: its [text] is shown as is by the "notifications" command. */
class NotificationLog(@JvmField val text: CharSequence)
