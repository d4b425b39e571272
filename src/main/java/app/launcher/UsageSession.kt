package app.launcher

/**
 * A morning-mode usage session: it began at [startTime] (milliseconds since the epoch) and its
 * phone use is measured through [usage].
 */
class UsageSession(val usage: UsageRepository, val startTime: Long)
