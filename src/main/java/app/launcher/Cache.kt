package app.launcher

/**
 * Cache of launcher data shared by the search page and background tasks.
 */
interface Cache {
    /** The app stored under database [id]; [includeHidden] also finds hidden apps. Null when none. */
    fun findById(id: Int, includeHidden: Boolean): ItemInfo?
}
