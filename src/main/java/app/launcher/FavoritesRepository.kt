package app.launcher


/**
 * The user's favourite items shown on the home page, resolved through Koin. Pages [register] to
 * hear when one of its feeds changes.
 */
interface FavoritesRepository {
    fun register(listener: Listener)

    fun unregister(listener: Listener)

    /** The items the repository holds at this moment. */
    fun getSnapshot(): Snapshot

    /** The items the home page's button launches on a tap; the first one is the button's item. */
    fun fabItems(): Snapshot

    /** The items the home page's button launches on a fling. */
    fun fabSwipeItems(): Snapshot

    /** The button's feeds: what a tap launches (static feed 10, "Fab tap action") and a fling (11, "Fab swipe action"). */
    val fabTap: Feed
    val fabSwipe: Feed

    /** Starts the launch requests of the repository's items. */
    fun getResolver(): Resolver

    /** The favourites feed: the items pinned to the home page. */
    fun feed(): Feed

    /**
     * The feed (folder) that [key] opens, a ItemInfo or an ItemInfo; null when it has none and
     * [create] is false.
     */
    fun getFeed(key: Any, create: Boolean): Feed?

    /**
     * The apps hidden from the app list and the search (static feed 9, Blacklist), as a list: adding
     * or removing an item changes that feed.
     */
    fun blacklist(): MutableList<ItemInfo>

    /** The home page's widget stack (static feed 5, "Home widget"): the widgets placed there, in their order. */
    val widgetInfo: Feed

    /** The apps kept out of the most used list (static feed 7, "Most used blacklist"). */
    val mostUsedBlacklist: Feed

    /** Whether [item] can be hidden from the app list instead of being deleted. */
    fun canHideFromAppList(item: ItemInfo): Boolean

    /** The music apps the media section shows while headphones or a speaker are connected. */
    val deviceList: MusicFeed

    /** Starts a launch request. */
    /** The favourites list that items are added to and deleted from. */
    val store: Items get() = Items(feed())

    /** The favourites' items as stored (the same list as [store]). */
    val dao: Items get() = store

    companion object {
        /** Takes [item] out of every folder of [repository] that holds it. */
        fun removeFromFolders(repository: FavoritesRepository, item: ItemInfo) {
            for (folder in repository.getSnapshot().items.filter(FolderRules::isFolderable)) {
                repository.getFeed(folder, false)?.takeIf { it.contains(item) }?.removeItem(item)
            }
        }
    }

    /** Adds items to and deletes them from the favourites [feed]. */
    class Items(private val feed: Feed) {
        fun add(item: ItemInfo) = feed.addItem(item)

        fun delete(item: ItemInfo) = feed.removeItem(item)
    }

    interface Resolver {
        fun launch(shortcut: AppShortcut)
    }

    /** The repository's items at one moment. */
    class Snapshot(@JvmField val items: List<ItemInfo>)

    /** Hears when a feed's items change from [previousItems] to [items]. */
    interface Listener {
        fun onListsChanged(
            feed: Feed,
            items: List<ItemInfo>,
            previousItems: List<ItemInfo>,
            added: Collection<ItemInfo>,
            removed: Collection<ItemInfo>,
            silent: Boolean
        )
    }
}
