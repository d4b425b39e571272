package app.launcher

/**
 * Cache of launcher data shared by the search page and background tasks.
 */
interface Cache {
    /** The app stored under database [id]; [includeHidden] also finds hidden apps. Null when none. */
    fun findById(id: Int, includeHidden: Boolean): ItemInfo?

    /**
     * Fills the cache's tables anew from the installed apps (BackupController): as the rebuild, it first empties
     * the item, shortcut and workspace tables, so the user's own items and pages go.
     */
    fun load(
        database: dralalio.launcher.savesystem.Database,
        settings: AppInfoLookup,
        favorites: FavoritesRepository,
        storage: SessionStore,
        packageManager: android.content.pm.PackageManager
    )

    /**
     * Runs [block] off the main thread with a request on this cache (ScheduledTask); [priority] is
     * the task's, for callers that order their work.
     */
    suspend fun <T> submit(priority: Int, block: (Request) -> T): T =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { block(Request()) }

    /** A request on the cache that a task's execute step gets. */
    class Request
}
