package app.launcher

/**
 * The calendar's [AlarmScheduler2]: event times in the clock's format ([ClockTextSource]), time
 * passing from the minute ticks ([MinuteTicker]).
 */
class EventTimeFormatter(
    private val clock: ClockTextSource,
    private val ticker: MinuteTicker,
) : AlarmScheduler2 {
    /**
     * The "demo" command's service. Nothing in the tree tells what it runs: AlarmScheduler, whose
     * name AlarmScheduler2 takes, is a timed-task interface with no run, and nothing calls it or its
     * neighbours for a demo. So the command runs nothing and the home screen stays as it is.
     */
    override fun run() = Unit

    override fun format(timeInMillis: Long): CharSequence = clock.formatTime(timeInMillis)

    override fun separator(): CharSequence = " \u2013 "

    override fun addTimeListener(listener: AlarmScheduler2.TimeListener) {
        ticker.addObserver(object : MinuteTicker.Observer {
            override fun onTick(time: Long) = listener.onTimeReached(time)
        })
    }
}
