package app.launcher

/** Prioritized entries; SortedEntryComparator orders them by [Entry.priority], then by [Entry.id] (newest first). */
class Entries {
    class Entry(@JvmField val id: Int, @JvmField val priority: Int)
}
