package dralalio.launcher.savesystem

/** Access to the event rows of [Database] (launcher events, each with a name and a time stamp). */
interface EventDao {
    /** The events stamped from [from] to [to] (milliseconds since the epoch), oldest first. */
    fun recentEvents(from: Long, to: Long): List<EventRecord>
}

/** One event row: its [name] and its [time] in milliseconds since the epoch. */
class EventRecord(val name: String, val time: Long)
