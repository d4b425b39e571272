package app.launcher

/**
 * Observer of the launcher's item feeds: feed contents, item changes, the minute tick and the
 * home screen resuming. Every method defaults to doing nothing.
 */
interface ShortcutObserver {
    /** A feed's item list changed from previousItems to updatedItems. */
    fun onFeedChanged(
        feed: Feed,
        previousItems: List<ItemInfo>,
        updatedItems: List<ItemInfo>,
        added: Collection<ItemInfo>,
        removed: Collection<ItemInfo>,
        dataChanged: Boolean,
        silent: Boolean
    ) {
    }

    fun onItemsChanged(added: Set<ItemInfo>, updated: Set<ItemInfo>, removed: Set<ItemInfo>) {}

    fun onTimeTick() {}

    fun onResume() {}
}
