package app.launcher

/**
 * The calendar's clock: [format] gives an event's time of day and [separator] the text between a
 * start and an end time (RecurrenceFormatter), [addTimeListener] has a listener told of the time
 * as it passes (CalendarReminderReceiver). The secret command "demo" resolves it through Koin and
 * calls [run]; the tree shows no more of that service than this call.
 */
interface AlarmScheduler2 {
    fun run()

    fun format(timeInMillis: Long): CharSequence

    fun separator(): CharSequence

    fun addTimeListener(listener: TimeListener)

    fun interface TimeListener {
        fun onTimeReached(now: Long)
    }
}
