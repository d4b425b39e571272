package app.launcher

/**
 * A feed's items as a list (FavoritesRepository.blacklist): reading it reads the feed's current
 * items, and adding, removing or replacing an item changes the feed, which reports the change to
 * its store.
 */
class FeedList(private val feed: Feed) : AbstractMutableList<ItemInfo>() {
    override val size: Int
        get() = feed.getSnapshot().size

    override fun get(index: Int): ItemInfo = feed.getSnapshot()[index]

    override fun add(index: Int, element: ItemInfo) = feed.addItem(element)

    override fun removeAt(index: Int): ItemInfo = get(index).also { feed.removeItem(it) }

    override fun set(index: Int, element: ItemInfo): ItemInfo =
        get(index).also { feed.setItems(feed.getSnapshot().toMutableList().apply { set(index, element) }, false) }
}
