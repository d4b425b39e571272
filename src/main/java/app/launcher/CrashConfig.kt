package app.launcher

/**
 * What TimedLogMessage writes its timed message through: the [crashHandler] (no message while a crash is being
 * handled) and the [cache] whose store keeps each key's time.
 */
class CrashConfig(@JvmField val crashHandler: CrashHandler?, @JvmField val cache: CrashLogCache)

/** The timed messages' [store]: key to time in milliseconds. */
class CrashLogCache(@JvmField val store: MutableMap<String, Long>)
