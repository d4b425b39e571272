package app.launcher

/** Resolved through Koin; the quick action 2 opens what it stands for. */
interface ReminderCallback {
    fun launch()

    /** The calendar's next reminder changed (CalendarReminderReceiver); the quick action shows none. */
    fun onRemindersChanged() {}

    /** The calendar permission was granted: the reminders may now be read. */
    fun onPermissionGranted() = onRemindersChanged()

    /** A reminder waiting for the calendar's events to be read again; the quick action holds none. */
    val pendingReminder: PendingReminder? get() = null

    fun interface PendingReminder {
        fun refreshEvents()
    }
}
