package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.savesystem.Database
import dralalio.launcher.savesystem.FeedEntry
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The home page's feeds: the favourites (static feed 4), the items the home
 * page's button launches on a tap (10) and on a fling (11), the media section's music apps (1),
 * the apps hidden from the app list (9; the snapshot leaves them out), the home page's widget stack (5), the apps kept
 * out of the most used list (7; no list of the home page, so ItemCoordinator is not handed it) and one popup feed (type 1)
 * per item that opens one, keyed by the item's id. Each feed reports
 * its changes here and the registered listeners hear of them; the launcher model's item changes
 * are passed on to every feed. The whole item list comes from the launcher model.
 * The static feeds are kept in the database's Feed table: read back at start, and each change is
 * written as it is reported here, in the order of the changes.
 */
class FavoritesStore(
    preferences: SharedPreferences,
    private val model: AssistantSettings,
    private val clickEvent: Lazy<ClickEvent>,
    private val database: Database,
    private val scope: CoroutineScope
) : FavoritesRepository, ShortcutObserver {
    private val listeners = CopyOnWriteArrayList<FavoritesRepository.Listener>()
    private val storage = Dispatchers.IO.limitedParallelism(1)
    private val favorites = Feed(this, FAVORITES, 0, stored(FAVORITES), null)
    override val fabTap = Feed(this, FAB_TAP, 0, stored(FAB_TAP), null)
    override val fabSwipe = Feed(this, FAB_SWIPE, 0, stored(FAB_SWIPE), null)
    override val deviceList = MusicFeed(this, MEDIA, 0, stored(MEDIA), preferences)
    private val hidden = Feed(this, BLACKLIST, 0, stored(BLACKLIST), null)
    override val widgetInfo = Feed(this, HOME_WIDGET, 0, stored(HOME_WIDGET), null)
    override val mostUsedBlacklist = Feed(this, MOST_USED_BLACKLIST, 0, stored(MOST_USED_BLACKLIST), null)
    private val hiddenList = FeedList(hidden)
    private val popupFeeds = HashMap<RemovalEvent, Feed>()

    private val resolver = object : FavoritesRepository.Resolver {
        // A launch request that is an item starts as a tap on it would.
        override fun launch(shortcut: AppShortcut) {
            (shortcut as? ItemInfo)?.startItem(clickEvent.value)
        }
    }

    init {
        model.addListener(this)
        // The home page reads the static feeds' lists from ItemCoordinator: it takes this store's.
        for (feed in staticFeeds()) publish(feed, feed.getSnapshot(), false, starting = true)
    }

    /** The stored items of the static feed [id] that the launcher model still holds, read as the store starts. */
    private fun stored(id: Int): List<ItemInfo> = runBlocking(storage) {
        model.resolveItems(database.feedDao().items(0, id).map { RemovalEvent(it.itemId, it.itemType) }, false).filterNotNull()
    }

    override fun register(listener: FavoritesRepository.Listener) {
        listeners.addIfAbsent(listener)
    }

    override fun unregister(listener: FavoritesRepository.Listener) {
        listeners.remove(listener)
    }

    override fun getSnapshot() = FavoritesRepository.Snapshot(model.sortedItems.filter { !hidden.contains(it) })

    override fun fabItems() = FavoritesRepository.Snapshot(fabTap.getSnapshot())

    override fun fabSwipeItems() = FavoritesRepository.Snapshot(fabSwipe.getSnapshot())

    override fun getResolver(): FavoritesRepository.Resolver = resolver

    override fun feed(): Feed = favorites

    override fun blacklist(): MutableList<ItemInfo> = hiddenList

    override fun getFeed(key: Any, create: Boolean): Feed? {
        val id = when (key) {
            is ItemInfo -> key.itemId
            else -> return null
        }
        synchronized(popupFeeds) {
            return popupFeeds[id] ?: if (!create) null else
                Feed(this, id.combinedId(), POPUP, emptyList<ItemInfo>(), null).also { popupFeeds[id] = it }
        }
    }

    /** An item kept in one of the feeds is still in use, so it is hidden rather than deleted. */
    override fun canHideFromAppList(item: ItemInfo): Boolean = allFeeds().any { it.contains(item) }

    private fun staticFeeds(): List<Feed> = listOf(favorites, fabTap, fabSwipe, deviceList, hidden, widgetInfo, mostUsedBlacklist)

    /**
     * Hands the home page a static feed's list: the widget stack's as its widgets, the others as item lists. As the
     * store [starting] the widgets are only set: the home page reads them as it loads.
     */
    private fun publish(feed: Feed, items: List<ItemInfo>, silent: Boolean, starting: Boolean = false) {
        if (feed.feedId == HOME_WIDGET) ItemCoordinator.setWidgets(items.filterIsInstance<WidgetInfo>(), !starting)
        else if (feed.feedId != MOST_USED_BLACKLIST) ItemCoordinator.setList(feed.feedId, items, silent)
    }

    private fun allFeeds(): List<Feed> = staticFeeds() + synchronized(popupFeeds) { popupFeeds.values.toList() }

    override fun onFeedChanged(
        feed: Feed,
        previousItems: List<ItemInfo>,
        updatedItems: List<ItemInfo>,
        added: Collection<ItemInfo>,
        removed: Collection<ItemInfo>,
        dataChanged: Boolean,
        silent: Boolean
    ) {
        // The home page reads the static feeds' lists (favourites, the button's items) from ItemCoordinator.
        // A list equal to the one before ([silent]) still shows when its items' data changed (a renamed app).
        if (feed.type == 0) {
            publish(feed, updatedItems, silent && !dataChanged)
            val entries = updatedItems.map { FeedEntry(feed.feedId, feed.type, it.itemId.type, it.itemId.subId) }
            scope.launch(storage) {
                database.runInTransaction {
                    database.feedDao().clear(feed.type, feed.feedId)
                    database.feedDao().insert(entries)
                }
            }
        }
        for (listener in listeners) {
            listener.onListsChanged(feed, updatedItems, previousItems, added, removed, silent)
        }
    }

    override fun onItemsChanged(added: Set<ItemInfo>, updated: Set<ItemInfo>, removed: Set<ItemInfo>) {
        for (feed in allFeeds()) feed.onItemsChanged(added, updated, removed)
    }

    private companion object {
        const val MEDIA = 1
        const val FAVORITES = 4
        const val HOME_WIDGET = 5
        const val MOST_USED_BLACKLIST = 7
        const val BLACKLIST = 9
        const val FAB_TAP = 10
        const val FAB_SWIPE = 11
        const val POPUP = 1
    }
}
