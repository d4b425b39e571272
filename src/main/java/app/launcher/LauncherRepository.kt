/*
 * Keeps the launcher's in-memory model of slots, apps and shortcuts, loaded from a database
 * snapshot, and changes it through transactions. Slots live in an array indexed by their id, while
 * apps and shortcuts live in lists kept ordered by id, so binarySearch with itemComparator can
 * place them. A transaction runs the caller's block on the IO dispatcher with a ModelEditor, which
 * writes new rows and updates the in-memory model at once while recording added, updated and
 * removed items. After the block, the recorded deletions are persisted, related records are
 * cleaned up, the sorted cache is dropped and listeners are told on the main dispatcher. Most
 * members hold the repository's own monitor, while rebuildDatabase holds lock as it wipes and
 * refills the tables and reloads the model.
 */
package app.launcher

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.SQLException
import android.os.Looper
import app.launcher.ItemInfo as LauncherItem
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.SwitchCaseException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LauncherRepository(
    snapshot: RepositorySnapshot,
    val slotFactory: SlotFactory,
    val appFactory: ShortcutInfoMapper,
    val shortcutFactory: WidgetFactory,
    val folderRepo: Importer,
    val settingsStore: FeatureFlags,
    val versionTracker: EventBus,
    val database: Database,
    val prefs: SharedPreferences,
    val appSettings: AppSettings,
    iconConfig: IconConfig
) : OnboardingCallback, AssistantSettings {

    /**
     * Session passed to a transaction block. Each create method first writes the new row, takes
     * the id the database assigns where the request type supports it, wraps the data in a model
     * item and registers it. Removals change memory now and leave the row deletes to
     * SuspendingOps. LinkedHashSet keeps first-seen order and ignores repeats.
     */
    class ModelEditor(val repo: LauncherRepository) : AssistantSettings.Session {
        val addedItems = LinkedHashSet<LauncherItem>()
        val updatedItems = LinkedHashSet<LauncherItem>()
        /**
         * Passed to listeners as the removed set: holds the items that removeItem finds and the
         * flagged slots from createSlot.
         */
        val dirtySlots = LinkedHashSet<LauncherItem>()
        /**
         * Refs whose rows persistChanges deletes.
         */
        val removedRefs = LinkedHashSet<RemovalEvent>()
        /**
         * Refs whose dependent records cleanupRemoved deletes; removeItem adds each ref to both
         * this set and removedRefs.
         */
        val cleanupRefs = LinkedHashSet<RemovalEvent>()

        /**
         * An ItemRequest takes its priority from the id the insert returns, and a ShortcutRow is
         * inserted as is; any other request type throws before anything is registered.
         */
        override fun createApp(request: EventInfo): PreferenceItem {
            val dao = repo.database.shortcutDao()
            when (request) {
                is ItemRequest -> request.setPriority(dao.insert(request).toInt())
                is ShortcutRow -> dao.insertRow(request)
                else -> throw SwitchCaseException(request.javaClass)
            }
            val factory = repo.appFactory
            val app = PreferenceItem(request, factory.iconFactory, factory.labelFactory)
            registerItem(app)
            return app
        }

        /**
         * A DownloadRecord takes its id from getSlotId, and a FolderInfo is inserted; any other
         * type throws before registration.
         */
        override fun createSlot(slotData: DownloadInfo): AppPackageInfo {
            val query = repo.database.shortcutQuery()
            when (slotData) {
                is DownloadRecord -> slotData.setId(query.getSlotId(slotData).toInt())
                is FolderInfo -> query.insertFolder(slotData)
                else -> throw SwitchCaseException(slotData.javaClass)
            }

            val slot = AppPackageInfo(slotData, repo.slotFactory.create)
            // a flagged slot replacing an unflagged one is marked dirty
            val i = slot.flags and 0x200
            if (i == 0x200L) {
                val slotId = slot.itemId.id
                repo.getSlot(slotId, false)?.let { existing ->
                    if (existing.flags and 0x200 != i) dirtySlots += slot
                }
            }
            registerItem(slot)
            return slot
        }

        /**
         * Folders come from folderRepo rather than from an insert here, and registerItem stores
         * nothing for type 6 beyond the added/updated bookkeeping.
         */
        override fun createFolder(i: Int): FolderItem {
            val folder = repo.folderRepo.create(i)
            registerItem(folder)
            return folder
        }

        /**
         * The widget row is inserted first, so the wrapped WidgetRequest carries its database id.
         */
        override fun createShortcut(widgetInfo: ItemEntry): WidgetRequest {
            widgetInfo.id = repo.database.workspaceDao().insertWidget(widgetInfo).toInt()
            val widget = WidgetRequest(widgetInfo, repo.shortcutFactory.create)
            registerItem(widget)
            return widget
        }

        /**
         * The lookup runs before the item is stored, so existing reflects the earlier model.
         * Because it passes onlyPinned false, a disabled earlier item still makes this an update.
         * For type 2 the lookup can fall back to a database read off the main thread, so a row
         * already in the table also counts as existing.
         */
        fun registerItem(item: LauncherItem) {
            item.validate()
            val existing = repo.findItem(item.itemId)
            repo.let { repository ->
                when (item.itemId.type) {
                    0 -> (item as AppPackageInfo).let { slot ->
                        synchronized(repository) {
                            val slotId = slot.itemId.id
                            val slots = repository.itemSlots
                            // Example: with 5 slots and slotId 7, the array is copied to length
                            // 18, so ids 8 to 17 then fit without another copy.
                            if (slotId >= slots.size) {
                                // grow with room for ten more slots
                                repository.itemSlots = slots.copyOf((slotId + 1) + 10)
                            }
                            repository.itemSlots[slotId] = slot
                        }
                    }
                    // Both upserts are @Synchronized on the repository, like the block above, so
                    // every stored type is written under the same monitor.
                    1 -> repository.upsertShortcut(item as WidgetRequest)
                    2 -> repository.upsertApp(item as PreferenceItem)
                    6 -> Unit
                    else -> throw SwitchCaseException(item.itemId.type)
                }
            }
            if (existing != null) {
                updatedItems += item
            } else {
                addedItems += item
            }
        }

        /**
         * The item is looked up before it leaves memory, so listeners still receive it in
         * toRemove; a ref with no item still gets its rows deleted. The ref is queued before the
         * type check, so type 6 or an unknown type throws after the ref is already recorded.
         */
        override fun removeItem(ref: RemovalEvent) {
            val item = repo.findItem(ref)
            if (item != null) {
                dirtySlots += item
            }
            cleanupRefs += ref
            removedRefs += ref
            val repository = repo
            synchronized(repository) {
                when (ref.type) {
                    0 -> repository.removeSlot(ref.id)
                    1 -> repository.removeShortcut(ref.id)
                    2 -> repository.removeApp(ref.id)
                    else -> throw SwitchCaseException(ref.type)
                }
            }
        }

        /**
         * Delegates, so the block gets the repository's stored instance for the same id.
         */
        override fun <T : LauncherItem> resolve(item: T): T = repo.resolve(item)

        /**
         * Five views of an editor's sets: toAdd, toUpdate and toRemove go to listeners,
         * idsToRemoveAndPersist to persistChanges and idsToCleanUp to cleanupRemoved.
         */
        data class Result(
            val toAdd: Set<LauncherItem>,
            val toUpdate: Set<LauncherItem>,
            val toRemove: Set<LauncherItem>,
            val idsToRemoveAndPersist: Set<RemovalEvent>,
            val idsToCleanUp: Set<RemovalEvent>
        )
    }

    /**
     * Runs one transaction; runInTransaction builds a new instance for each call.
     */
    inner class SuspendingOps {
        suspend fun <T> withTransaction(
            i: Int,
            block: (AssistantSettings.Session) -> T
        ): T {
            val model = ModelEditor(this@LauncherRepository)
            // The Result is built before the block runs but wraps the editor's live sets, not
            // copies, so it sees every change the block makes.
            val changes = ModelEditor.Result(
                model.addedItems,
                model.updatedItems,
                model.dirtySlots,
                model.removedRefs,
                model.cleanupRefs
            )
            // The block, row deletes, cleanup and cache clear run in this order on the IO
            // dispatcher. If the block throws, the steps after it and the listener call are
            // skipped, but in-memory changes it already made stay.
            val result = withContext(Dispatchers.IO) {
                val value = block(model)
                persistChanges(changes)
                cleanupRemoved(changes)
                clearSortedCache()
                value
            }
            // Listeners are called on the main dispatcher with the same change sets.
            withContext(Dispatchers.Main) {
                listeners.forEach { it.onItemsChanged(changes.toAdd, changes.toUpdate, changes.toRemove) }
            }
            return result
        }

        /**
         * Splits the refs by type and deletes each group through its own DAO: type 0 through
         * shortcutQuery, 2 through shortcutDao and 1 through workspaceDao, while refs of other
         * types are left alone. Example: refs (0,4), (2,9) and (0,7) give deleteByIds([4, 7]),
         * deleteRecords([9]) and an empty workspace delete. All three deletes share one try, so an
         * SQLException in one skips those after it and is only logged.
         */
        fun persistChanges(result: ModelEditor.Result) {
            val set = result.idsToRemoveAndPersist
            if (set.isNotEmpty()) {
                val repository = this@LauncherRepository
                try {
                    repository.database.apply {
                        shortcutQuery().deleteByIds(
                            set.filter { it.type == 0 }.map { it.id })
                        shortcutDao().deleteRecords(
                            set.filter { it.type == 2 }.map { it.id })
                        workspaceDao().deleteByIds(
                            set.filter { it.type == 1 }.map { it.id })
                    }
                } catch (e: SQLException) {
                    CrashLogger.logAndReport(e)
                }
            }
        }

        /**
         * For each ref, deletes its records and item row by type and id, then the slot entries for
         * its combined id with the second argument 1 and 3. One try wraps the whole loop, so an
         * SQLException stops cleanup of the remaining refs and is only logged.
         */
        fun cleanupRemoved(result: ModelEditor.Result) {
            val repository = this@LauncherRepository
            val slotEntries = repository.database.shortcutSlots()
            val records = repository.database.recordStore()
            val itemDao = repository.database.itemDao()
            try {
                for (ref in result.idsToCleanUp) {
                    val i = ref.id
                    val i2 = ref.type
                    records.trimRange(i2, i)
                    itemDao.delete(i2, ref.id)
                    val i3 = ref.combinedId()
                    slotEntries.deleteEntry(i3, 1)
                    slotEntries.deleteEntry(i3, 3)
                }
            } catch (e: SQLException) {
                CrashLogger.logAndReport(e)
            }
        }
    }

    companion object

    /**
     * Orders the items of one repository list by their id, the order in which the snapshot loads
     * them, so binarySearch on these lists finds the same item that equals matches.
     */
    class ItemComparator : Comparator<LauncherItem> {
        override fun compare(o1: LauncherItem, o2: LauncherItem): Int = o1.itemId.id.compareTo(o2.itemId.id)
    }


    /**
     * Kept ordered by item id; it is null only until init runs loadFromSnapshot, which is why
     * readers use !!.
     */
    var shortcutList: ArrayList<WidgetRequest>? = null

    /**
     * Indexed by slot id, with null where no slot is stored. It grows only in registerItem and is
     * replaced in loadFromSnapshot.
     */
    var itemSlots = arrayOfNulls<AppPackageInfo>(0)

    var appList: ArrayList<PreferenceItem>? = null

    /**
     * Result of sortedItems, kept until clearSortedCache sets it back to null.
     */
    var sortedCache: ArrayList<LauncherItem>? = null

    /**
     * Held only by rebuildDatabase; the other synchronized members use the repository instance's
     * monitor.
     */
    val lock = Any()

    /**
     * A persistent app is replaced in place or inserted at its ordered position. A non-persistent
     * app already in the list is removed, and check throws if the element found by id is not equal
     * to it. A non-persistent app that is absent is ignored.
     */
    @Synchronized
    fun upsertApp(app: PreferenceItem) {
        val list = appList
        var index = list!!.binarySearch(app, itemComparator)
        if (app.isPersistent()) {
            if (index >= 0) {
                appList!!.set(index, app)
            } else {
                // binarySearch returns -(insertionPoint + 1) when the id is absent; for example,
                // -3 becomes -2 and then 2, the insertion point.
                if (index < 0) {
                    index++
                    index = -index
                }
                appList!!.add(index, app)
            }
        } else if (index >= 0) {
            check(appList!!.removeAt(index) == app)
        }
    }

    /**
     * Looks up the row for ComponentNames.main under the current user's serial; a database error
     * is logged and gives null, like a missing row.
     */
    override fun findMainActivity(): DownloadRecord? {
        var mainActivity: DownloadRecord? = null
        try {
            val query = database.shortcutQuery()
            ComponentNames.main.let { name ->
                mainActivity = query.findMainActivity(
                    name.packageName,
                    name.className,
                    appSettings.getMySerial()
                )
            }
        } catch (e: SQLException) {
            CrashLogger.logAndReport(e)
        }
        return mainActivity
    }

    /**
     * Returns a copy, so callers can iterate it while the repository changes.
     */
    @get:Synchronized
    override val apps: ArrayList<PreferenceItem>
        get() = ArrayList(appList!!)

    @get:Synchronized
    override val slots: Array<AppPackageInfo?>
        /**
         * Gets a copy of the current slot array. It can contain null items.
         */
        get() = itemSlots.copyOf(itemSlots.size)

    /**
     * Unlike upsertApp, there is no persistence check: a shortcut is always replaced or inserted
     * at its ordered position.
     */
    @Synchronized
    fun upsertShortcut(widget: WidgetRequest) {
        shortcutList.let { list ->
            var index = list!!.binarySearch(widget, itemComparator)
            when {
                index >= 0 -> shortcutList!![index] = widget
                else -> {
                    if (index < 0) {
                        index++
                        index = -index
                    }
                    shortcutList!!.add(index, widget)
                }
            }
        }
    }

    /**
     * Returns a slot only if exactly one slot has this key and it is enabled; a disabled match or
     * a second match returns null at once. Example: two enabled slots with the key give null, and
     * one gives that slot.
     */
    @Synchronized
    override fun findUniqueSlot(packageUser: PackageUser): AppPackageInfo? {
        var found: AppPackageInfo? = null
        // The inner loop runs once per array entry, only binding it to x for the when.
        for (candidate in itemSlots) for (x in listOf(candidate)) when {
            x == null -> {}
            x.key != packageUser -> {}
            !x.isEnabled() -> return null
            found != null -> return null
            else -> found = x
        }
        return found
    }

    /**
     * Merges the enabled slots other than the main component with the apps that are shortcuts,
     * sorts them smart or alphabetically by the preference (smart when unset) and caches the list.
     * The cached list itself is returned, so callers share one instance. Only transactions and
     * rebuildDatabase clear it; the upsert and remove methods do not.
     */
    @get:Synchronized
    override val sortedItems: List<LauncherItem>
        get() {
            val cached = sortedCache
            if (cached != null) return cached
            val list = pinnedSlots
            val list1 = apps
            val list2 = ArrayList<LauncherItem>(list.size + list1.size)
            list2.addAll(list)
            for (app in list1) if (app.isShortcut()) list2.add(app)
            val smart = prefs.getBoolean("dralalio.launcher.key.SMART_SORT", true)
            list2.sortWith(if (smart) LauncherItem.SMART_SORT else LauncherItem.ALPHABETICAL)
            sortedCache = list2
            return list2
        }

    /**
     * Looks up by id with onlyPinned false, so even a disabled stored item replaces the argument;
     * the cast assumes the stored item has the caller's type.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <T : LauncherItem> resolve(item: T): T {
        val stored = findItemInternal(item.itemId, false)
        // the stored item is returned in place of the given one
        return if (stored != null) stored as T else item
    }

    /**
     * Replaces all three collections from the snapshot. The slot array has length version + 1, and
     * each folder is placed at its own id, so a folder id above version throws.
     */
    fun loadFromSnapshot(snapshot: RepositorySnapshot) {
        itemSlots = arrayOfNulls(snapshot.version + 1)
        var i = 0
        for (folder in snapshot.folders) {
            itemSlots[folder.id] = (AppPackageInfo(folder, slotFactory.create)).also {
                // ids of folders with flag 0x10 add up to the number of channel version events
                if (folder.flags and 0x10 == 0x10) i += folder.id
            }
        }
        // With no stored multiplier, one event is posted per counted unit; for example, flagged
        // folders 2 and 5 with multiplier 3 post 21 events.
        val multiplier = settingsStore.getLong("channel_multiplier")
        for (i2 in 0 until i * (multiplier?.toInt() ?: 1)) versionTracker.post(Tutorial.CHANNEL_VERSION, this)
        val list = ArrayList<PreferenceItem>()
        for (row in snapshot.items) appFactory.apply { list.add(PreferenceItem(row, iconFactory, labelFactory)) }
        appList = list
        val list1 = ArrayList<WidgetRequest>()
        for (widgetInfo in snapshot.widgets) list1.add(WidgetRequest(widgetInfo, shortcutFactory.create))
        shortcutList = list1
    }

    /**
     * Finds the item that [ref] points to. With [onlyPinned], disabled items are not returned.
     */
    fun findItemInternal(ref: RemovalEvent, onlyPinned: Boolean): LauncherItem? {
        var result: LauncherItem? = null
        val id = ref.id
        val found: LauncherItem? = when (ref.type) {
            // An id past the array end gives null rather than throwing.
            0 -> if (id < itemSlots.size) itemSlots[id] else null
            // Shortcuts and apps are found by a linear scan on id, not by binarySearch.
            1 -> shortcutList!!.firstOrNull { it.itemId.id == id }
            2 -> appList!!.firstOrNull { it.itemId.id == id }
                ?: if (Looper.myLooper() == Looper.getMainLooper()) {
                    // the database is not queried on the main thread
                    null
                } else {
                    // Off the main thread, an app missing from memory is read from the database
                    // and wrapped in a new PreferenceItem that is not added to appList; a database
                    // error is logged and treated as not found.
                    val row = try {
                        database.shortcutDao().findById(id)
                    } catch (e: SQLException) {
                        CrashLogger.logAndReport(e)
                        null
                    }
                    if (row == null) null else appFactory.let { PreferenceItem(row, it.iconFactory, it.labelFactory) }
                }
            // Type 6 builds a fresh folder through folderRepo on every call; id 0 gives no folder.
            6 -> if (id != 0) folderRepo.create(id) else null
            else -> null
        }

        if (found != null && (found.isEnabled() || !onlyPinned))
            result = found

        return result
    }

    /**
     * Only clears the entry: the array keeps its length, and out-of-range ids are ignored.
     */
    @Synchronized
    fun removeSlot(i: Int) {
        if (i < itemSlots.size) {
            itemSlots[i] = null
        }
    }

    /**
     * Same bounds handling as type 0 in findItemInternal, with the onlyPinned filter applied.
     */
    @Synchronized
    override fun getSlot(i: Int, onlyPinned: Boolean): AppPackageInfo? {
        val slot: AppPackageInfo? = if (i < itemSlots.size) itemSlots[i] else null
        return slot.takeIf {
            it != null && (it.isEnabled() || !onlyPinned)
        }
    }

    /**
     * Removes every entry with the id and keeps the rest in order.
     */
    @Synchronized
    fun removeApp(i: Int) {
        appList!!.removeAll { it.itemId.id == i }
    }

    /**
     * Builds a digit string from the first 30 stored slots at most. Each slot adds the absolute
     * values of its slot index, its package name hash and its item hash, and the string is passed
     * to CardFactory.create. The return inside apply returns that card from createCard.
     */
    override fun createCard(versionKey: Tutorial, params: TutorialHsi.Builder): TutorialHsi {
        StringBuilder().apply {

            itemSlots.filterNotNull().take(30).forEach { slot ->
                append(abs(slot.slotIndex))
                append(abs(slot.key.packageName.hashCode()))
                append(abs(slot.item.hashCode()))
            }

            return CardFactory.create(params.context, params, 0, this, 0, "", 0, 0,
                { _, _ -> })
        }
    }

    @Synchronized
    fun removeShortcut(i: Int) {
        shortcutList!!.removeAll { it.itemId.id == i }
    }

    /** The rebuild, with the launcher model's Client (resolved through Koin) as the model it clears. */
    override fun load(database: Database, settings: AppInfoLookup, favorites: FavoritesRepository, storage: SessionStore, packageManager: PackageManager) =
        rebuildDatabase(database, settings, org.koin.java.KoinJavaComponent.get<Client>(Client::class.java), storage, packageManager)

    /**
     * Rebuilds the tables from the installed activities. Folders are made for activities whose
     * package PackageInfos.find resolves; then every table and the client are cleared, the new
     * folders are inserted and the model is reloaded. Each step has its own try, so a failing step
     * is logged and the rest still run.
     */
    override fun rebuildDatabase(database: Database, appLookup: AppInfoLookup, client: Client, sessionStore: SessionStore, manager: PackageManager) {
        synchronized(lock) {
            val collection = appLookup.allActivities
            val list = ArrayList<FolderInfo>(collection.size)
            val factory = sessionStore.shortcutFactory
            var i = 1
            // i advances only after a folder is created, so ids stay consecutive: with three
            // activities whose second package is not found, the others get ids 1 and 2.
            for (info in collection) {
                PackageInfos.find(manager, info.componentName.packageName)?.let { packageInfo ->
                        try {
                            list.add(factory.create(info, packageInfo, i, true))
                            i++
                        } catch (e: SQLException) {
                            CrashLogger.logAndReport(e)
                        }
                    }
            }
            try {
                database.recordStore().clearRecords()
            } catch (e: SQLException) {
                CrashLogger.logAndReport(e)
            }
            try {
                database.shortcutDao().clear()
            } catch (e: SQLException) {
                CrashLogger.logAndReport(e)
            }
            try {
                database.workspaceDao().deleteAll()
            } catch (e: SQLException) {
                CrashLogger.logAndReport(e)
            }
            try {
                client.clear()
            } catch (e: SQLException) {
                CrashLogger.logAndReport(e)
            }
            try {
                database.shortcutQuery().apply {
                    clear()
                    insertAll(list)
                }
            } catch (e: SQLException) {
                CrashLogger.logAndReport(e)
            }
            // Reloading reads back what was just written into itemSlots, appList and shortcutList;
            // the cache is cleared afterwards, so sortedItems rebuilds from them.
            loadFromSnapshot(RepositorySnapshot(database))
            clearSortedCache()
        }
    }

    @Synchronized
    override fun clearSortedCache() {
        sortedCache = null
    }

    override fun addListener(listener: ShortcutObserver) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ShortcutObserver) {
        listeners.remove(listener)
    }

    override suspend fun <T> runInTransaction(
        i: Int,
        block: (AssistantSettings.Session) -> T
    ): T = SuspendingOps().withTransaction(i, block)

    override fun canShowTutorial(versionKey: Tutorial): Boolean = true

    /**
     * Enabled slots in slot-id order, leaving out any slot for ComponentNames.main; a new list is
     * built on each call.
     */
    @get:Synchronized
    override val pinnedSlots: ArrayList<AppPackageInfo>
        get() {
            val slots = itemSlots
            val list = ArrayList<AppPackageInfo>()
            for (slot in slots) if (slot != null && (slot.isEnabled() && slot.item.componentName != ComponentNames.main)
            ) list.add(slot)
            return list
        }

    @get:Synchronized
    override val shortcuts: ArrayList<WidgetRequest>
        get() = ArrayList(shortcutList!!)

    /**
     * Entries keep insertion order: slots by id, then shortcuts, then every app row read from the
     * database rather than from appList, so apps are fresh PreferenceItem objects. A later entry
     * with an equal key replaces an earlier one. The query runs on the caller's thread while the
     * repository monitor is held.
     */
    @get:Synchronized
    override val allItemsByKey: LinkedHashMap<RemovalEvent, LauncherItem>
        get() {
            val map = LinkedHashMap<RemovalEvent, LauncherItem>()
            itemSlots.forEach { val item: LauncherItem? = it; if (item != null) map[item.itemId] = item }
            shortcutList!!.forEach {
                val item: LauncherItem = it
                map[item.itemId] = item
            }
            for (row in database.shortcutDao().queryAll()) {
                appFactory.apply {
                    val item = PreferenceItem(row, iconFactory, labelFactory)
                    map[item.itemId] = item
                }
            }
            return map
        }

    /**
     * Collects every slot with the key, enabled or not, in slot-id order.
     */
    @Synchronized
    override fun findSlotsByKey(packageUser: PackageUser): ArrayList<AppPackageInfo> = ArrayList<AppPackageInfo>(4).apply {
        for (slot in itemSlots) if (slot != null && slot.key == packageUser) {
            slot.isEnabled()
            add(slot)
        }
    }

    /**
     * Unlike findItem, this passes onlyPinned true, so a disabled item resolves to null.
     */
    @Synchronized
    override fun resolveExistingItem(ref: RemovalEvent): LauncherItem? = findItemInternal(ref, true)

    /**
     * Refs that resolve to nothing are skipped rather than added as null, so the result can be
     * shorter than list and its positions need not match.
     */
    @Synchronized
    override fun resolveItems(list: List<RemovalEvent>, onlyPinned: Boolean): ArrayList<LauncherItem?> =
        ArrayList<LauncherItem?>().apply {
            list.forEach { ref -> findItemInternal(ref, onlyPinned)?.let(::add) }
        }

    @Synchronized
    fun findItem(ref: RemovalEvent): LauncherItem? = findItemInternal(ref, false)

    /**
     * Shared by the binary searches in upsertApp and upsertShortcut.
     */
    val itemComparator = ItemComparator()

    /**
     * Built from iconConfig, a constructor parameter that is not kept as a property.
     */
    val iconCache = IconLruCache(iconConfig.maxSize, 30, 300000L)

    /**
     * Iterated by withTransaction on the main dispatcher after each transaction.
     */
    val listeners: MutableList<ShortcutObserver> = mutableListOf()


    /**
     * Sits after every property initializer, so shortcutList and appList start as null and are
     * then set here, instead of being reset to null afterwards.
     */
    init {
        loadFromSnapshot(snapshot)
    }


}
