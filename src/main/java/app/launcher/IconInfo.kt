package app.launcher

/** An icon of a custom icon pack ([source]) for the component [key] names: its [packageName] and [className]. */
class IconInfo(val source: String, val key: String, val packageName: String, val className: String, val drawable: String?) {
    /** The resolved icons, by pack id. */
    class Store {
        private val entries = HashMap<Long, IconInfo>()
        private val announced = HashSet<Long>()

        /** Saves [entry] under [id]; [announce] marks it to be shown as new. */
        fun save(id: Long, entry: IconInfo, announce: Boolean) = synchronized(entries) {
            entries[id] = entry
            if (announce) announced.add(id) else announced.remove(id)
        }

        fun get(id: Long): IconInfo? = synchronized(entries) { entries[id] }
    }

    companion object {
        /** The icon of [source] for [key]; null when no component was found for it. */
        fun resolve(source: String, key: String, packageName: String?, className: String?, drawable: String?): IconInfo? =
            if (packageName == null || className == null) null else IconInfo(source, key, packageName, className, drawable)
    }
}
