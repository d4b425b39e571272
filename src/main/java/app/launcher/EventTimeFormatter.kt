package app.launcher

/**
 * The calendar's [AlarmScheduler2]: event times in the clock's format ([ClockTextSource]), time
 * passing from the minute ticks ([MinuteTicker]).
 */
class EventTimeFormatter(
    private val clock: ClockTextSource,
    private val ticker: MinuteTicker,
) : AlarmScheduler2 {
    /** The "demo" service: nothing in the tree tells what it runs. */
    override fun run() = throw NotImplementedError("demo: nothing tells what it runs")

    override fun format(timeInMillis: Long): CharSequence = clock.formatTime(timeInMillis)

    override fun separator(): CharSequence = " \u2013 "

    override fun addTimeListener(listener: AlarmScheduler2.TimeListener) {
        ticker.addObserver(object : MinuteTicker.Observer {
            override fun onTick(time: Long) = listener.onTimeReached(time)
        })
    }
}
