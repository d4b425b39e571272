package common

/** Time window checks on millisecond timestamps. */
object TimeUtils {
    /** True when [now] lies less than [window] ms after [start] (and not before it). */
    @JvmStatic
    fun within(start: Long, window: Long, now: Long): Boolean = now >= start && now - start < window
}
