package app.launcher

import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database

/**
 * The launcher's item model (LauncherRepository): the slots (item type 0, one App row per
 * launcher activity and profile), the widgets (type 1) and the apps (type 2, Shortcut rows).
 * Observers hear which items each transaction added, updated and removed.
 */
interface AssistantSettings : Cache {
    /** The stored row of the launcher's own main activity; null when none is stored. */
    fun findMainActivity(): DownloadRecord?

    /** A copy of the app items (type 2). */
    val apps: ArrayList<PreferenceItem>

    /** A copy of the slot array, indexed by slot id; it can contain nulls. */
    val slots: Array<AppPackageInfo?>

    /** The only enabled slot of [packageUser]; null when there is none, or more than one, or a disabled one. */
    fun findUniqueSlot(packageUser: PackageUser): AppPackageInfo?

    /** The pinned slots and the shortcut apps, sorted by the SMART_SORT setting. */
    val sortedItems: List<ItemInfo>

    /** The stored version of [item], or [item] itself when none is stored. */
    fun <T : ItemInfo> resolve(item: T): T

    /** The slot with id [i]; with [onlyPinned], null when it is disabled. */
    fun getSlot(i: Int, onlyPinned: Boolean): AppPackageInfo?

    /** Cache's lookup by id: a disabled (hidden) slot is found only with [includeHidden]. */
    override fun findById(id: Int, includeHidden: Boolean): ItemInfo? = getSlot(id, !includeHidden)

    /** Refills the App table from the installed activities, clears the other item tables and reloads. */
    fun rebuildDatabase(database: Database, appLookup: AppInfoLookup, client: Client, sessionStore: SessionStore, manager: PackageManager)

    /** Drops the cached [sortedItems]. */
    fun clearSortedCache()

    /** Registers [listener] for the model's item changes. */
    fun addListener(listener: ShortcutObserver)

    fun removeListener(listener: ShortcutObserver)

    /** Registers [listener] for the model's item changes (the same as [addListener]). */
    fun register(listener: ShortcutObserver) = addListener(listener)

    /**
     * Runs [block] on a [Session] of the stored items as one transaction, off the main thread;
     * listeners then hear of its changes with [i].
     */
    suspend fun <T> runInTransaction(i: Int, block: (Session) -> T): T

    /** The enabled slots other than the launcher's own main activity. */
    val pinnedSlots: ArrayList<AppPackageInfo>

    /** A copy of the widget items (type 1). */
    val shortcuts: ArrayList<WidgetRequest>

    /** Every slot, widget and stored app, by id. */
    val allItemsByKey: LinkedHashMap<RemovalEvent, ItemInfo>

    /** The slots of [packageUser]. */
    fun findSlotsByKey(packageUser: PackageUser): ArrayList<AppPackageInfo>

    /** The enabled item [ref] names; null when there is none. */
    fun resolveExistingItem(ref: RemovalEvent): ItemInfo?

    /** The items [list] names that resolve (with [onlyPinned], enabled ones only). */
    fun resolveItems(list: List<RemovalEvent>, onlyPinned: Boolean): ArrayList<ItemInfo?>

    /** Edits the stored items inside a transaction. */
    interface Session {
        /** Stores the Shortcut row [request] (a new row gets its id) and returns the app made from it. */
        fun createApp(request: EventInfo): PreferenceItem

        /** Stores the App row [slotData] (a new row gets its id) and returns the slot made from it. */
        fun createSlot(slotData: DownloadInfo): AppPackageInfo

        /** The folder item with id [i], from the Importer. */
        fun createFolder(i: Int): FolderItem

        /** Stores [widgetInfo] (an id of 0 gets a new one) and returns the widget made from it. */
        fun createShortcut(widgetInfo: ItemEntry): WidgetRequest

        /** Removes the stored item [ref] names. */
        fun removeItem(ref: RemovalEvent)

        /** The stored version of [item], or [item] itself when none is stored. */
        fun <T : ItemInfo> resolve(item: T): T
    }
}
