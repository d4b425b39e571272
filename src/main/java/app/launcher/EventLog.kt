package app.launcher

/** Settings events, logged as Analytics.track logs them. */
object EventLog {
    object Tracker {
        @JvmStatic
        fun logEvent(source: Any?, event: String) = Analytics.track(source, event)
    }
}
