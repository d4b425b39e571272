package app.launcher

/**
 * Base of the controllers that follow the favourites' feeds whose ids are in [feedIds]: changes of
 * those feeds arrive in [onItemsChanged]; changes of other feeds are ignored.
 */
abstract class BaseUsageWorker(private val feedIds: IntArray, @Suppress("UNUSED_PARAMETER") flag: Boolean) : FavoritesRepository.Listener {

    final override fun onListsChanged(
        feed: Feed,
        items: List<ItemInfo>,
        previousItems: List<ItemInfo>,
        added: Collection<ItemInfo>,
        removed: Collection<ItemInfo>,
        silent: Boolean
    ) {
        if (feed.feedId in feedIds) {
            onItemsChanged(feed, items, previousItems, added, removed, silent)
        }
    }

    /** A followed feed's items changed; [added] and [removed] hold the difference. */
    open fun onItemsChanged(
        eventSource: Feed,
        items: List<ItemInfo>,
        hiddenItems: List<ItemInfo>,
        added: Collection<ItemInfo>,
        removed: Collection<ItemInfo>,
        isSourceSwipe: Boolean
    ) {
    }

    /** The recorded usage was reset. */
    open fun onUsageReset() {
    }

    /** The launcher came to the foreground. */
    open fun onForeground() {
    }
}
