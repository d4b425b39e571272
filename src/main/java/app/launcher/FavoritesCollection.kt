package app.launcher

/** The favourites feed as a collection: what is added joins the home page's favourites, what is removed leaves them. */
fun FavoritesRepository.favorites(): MutableCollection<ItemInfo> = FavoritesCollection(feed())

/** The items of [feed], in its order; adding and removing change the feed itself. */
class FavoritesCollection(private val feed: Feed) : AbstractMutableCollection<ItemInfo>() {
    override val size: Int
        get() = feed.getSnapshot().size

    override fun add(element: ItemInfo): Boolean = !feed.contains(element).also { feed.addItem(element) }

    override fun remove(element: ItemInfo): Boolean = feed.contains(element).also { feed.removeItem(element) }

    override fun iterator(): MutableIterator<ItemInfo> = object : MutableIterator<ItemInfo> {
        private val items = feed.getSnapshot().iterator()
        private var last: ItemInfo? = null

        override fun hasNext() = items.hasNext()

        override fun next(): ItemInfo = items.next().also { last = it }

        override fun remove() = feed.removeItem(checkNotNull(last))
    }
}
