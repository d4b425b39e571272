package app.launcher

/** Resolved through Koin; the quick action 2 opens what it stands for. */
interface ReminderCallback {
    fun launch()

    /** The calendar's next reminder changed (CalendarReminderReceiver); the quick action shows none. */
    fun onRemindersChanged() {}
}
