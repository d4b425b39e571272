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
}
