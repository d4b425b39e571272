package app.launcher

/** A load to record (animateLoad): the stats entry [key] of [statsProvider] gets the [screen] and [request]. */
class LoadSource(val statsProvider: LoadStats, val key: String, val screen: String, val request: String)

/** The recorded loads, one entry per key. */
class LoadStats {
    private val entries = HashMap<String, Entry>()

    operator fun get(key: String): Entry = synchronized(entries) { entries.getOrPut(key) { Entry() } }

    /** The screens and requests recorded under one key. */
    class Entry {
        val records = ArrayList<Pair<String, String>>()

        fun record(screen: String, request: String) {
            synchronized(records) { records.add(screen to request) }
        }
    }
}
