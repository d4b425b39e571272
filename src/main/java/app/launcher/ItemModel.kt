package app.launcher

import dralalio.launcher.savesystem.Database
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The launcher's item model as Client: it holds the feeds, tells the registered observers about
 * their changes and resolves items (an item resolves exactly when it is valid).
 */
class ItemModel(private val database: Lazy<Database>) : Client {
    private val observers = CopyOnWriteArrayList<ShortcutObserver>()

    /** Passes every feed change on to the registered observers. */
    private val dispatcher = object : ShortcutObserver {
        override fun onFeedChanged(
            feed: Feed,
            previousItems: List<ItemInfo>,
            updatedItems: List<ItemInfo>,
            added: Collection<ItemInfo>,
            removed: Collection<ItemInfo>,
            dataChanged: Boolean,
            silent: Boolean
        ) {
            for (observer in observers) {
                observer.onFeedChanged(feed, previousItems, updatedItems, added, removed, dataChanged, silent)
            }
        }

        override fun onItemsChanged(added: Set<ItemInfo>, updated: Set<ItemInfo>, removed: Set<ItemInfo>) {
            for (observer in observers) observer.onItemsChanged(added, updated, removed)
        }

        override fun onTimeTick() {
            for (observer in observers) observer.onTimeTick()
        }

        override fun onResume() {
            for (observer in observers) observer.onResume()
        }
    }

    /** The favorites feed (type 0, id 4: "Favorites" in Feed.toString). */
    override val source: Feed = Feed(dispatcher, FAVORITES_FEED_ID, STATIC_FEED_TYPE, emptyList<ItemInfo>(), null)

    /** Every feed the model holds. */
    private val feeds = CopyOnWriteArrayList<Feed>(listOf(source))

    override suspend fun load(item: ItemInfo, recursion: Boolean): PackChangeSet? =
        if (item.isValid()) PackChangeSet() else null

    override suspend fun load(): RepositorySnapshot = withContext(Dispatchers.IO) { RepositorySnapshot(database.value) }

    override fun currentState(): ClientState =
        ClientState(feeds.flatMap { it.items }.map { ClientState.Entry(it) })

    override fun clear() {
        for (feed in feeds) feed.setItems(emptyList<ItemInfo>(), false)
    }

    override fun removePopupWidgets() {
        for (feed in feeds) {
            if (feed.type == POPUP_WIDGET_FEED_TYPE) {
                feed.setItems(emptyList<ItemInfo>(), false)
                feeds.remove(feed)
            }
        }
    }

    override fun addListener(observer: ShortcutObserver) {
        observers.addIfAbsent(observer)
    }

    override fun removeListener(observer: ShortcutObserver) {
        observers.remove(observer)
    }

    private companion object {
        const val STATIC_FEED_TYPE = 0
        const val FAVORITES_FEED_ID = 4
        /** Feed.toString names type 3 feeds "PopupWidgetFeed". */
        const val POPUP_WIDGET_FEED_TYPE = 3
    }
}
