package app.launcher

/** Source of the trigger time of the next scheduled alarm clock. */
interface NextAlarmClockProvider {
    /** Epoch milliseconds of the next alarm clock, or 0 when none is scheduled. */
    var nextAlarmClock: Long
}
