package app.launcher

/**
 * The launcher's app model: the app items stored for the installed apps of every user profile,
 * which the home screen lists. Observers hear which items were added, updated and removed.
 */
interface AssistantSettings {
    /** Every app item of the model. */
    val apps: List<ItemInfo>

    /** Registers [listener] for the model's item changes (ShortcutObserver.onItemsChanged). */
    fun addListener(listener: ShortcutObserver)

    /** The model's item for the package of [key], or null when the model has none. */
    fun getCachedInfo(key: PackageUserKey): ItemInfo?

    /** The app items (one per launcher activity) of the package of [key]. */
    fun getAppPackageInfos(key: PackageUserKey): List<AppPackageInfo>

    /** Loads the app items of every installed app; blocking, so callers run it off the main thread. */
    fun loadInstalledApps(): List<AppPackageInfo>

    /**
     * Runs [block] on a [Session] of the stored items as one transaction, off the main thread;
     * listeners then hear of its changes with [reason].
     */
    suspend fun <T> runInTransaction(reason: Int, block: (Session) -> T): T

    /** Edits the stored items inside a transaction. */
    interface Session {
        /** Stores [entry] (an id of 0 gets a new one) and returns the widget made from it. */
        fun createShortcut(entry: ItemEntry): WidgetRequest

        /** The stored version of [item], or [item] itself when none is stored. */
        fun <T> resolve(item: T): T

        /** Removes the stored item [ref] names. */
        fun removeItem(ref: RemovalEvent)
    }
}
