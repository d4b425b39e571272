package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the item lists behind the home page (the most used apps and the widgets) and tells its
 * listeners when one of them changes.
 */
object ItemCoordinator {
    private val listeners = CopyOnWriteArrayList<Listener>()
    private val lists = HashMap<Int, ItemChange<ItemInfo>>()
    private var widgets = WidgetChange(0, emptyList())

    // By identity: pages are equal by their type, and a new page must not be taken for an old one.
    fun register(listener: Listener) {
        if (listeners.none { it === listener }) listeners.add(listener)
    }

    fun unregister(listener: Listener) {
        listeners.removeIf { it === listener }
    }

    /** The item list of [type] (4 favorites, 6 most used, 7 suggestions), empty until one is set. */
    fun list(type: Int): ItemChange<ItemInfo> = lists[type] ?: ItemChange(0, type, emptyList())

    fun mostUsed(): ItemChange<ItemInfo> = list(MOST_USED)

    fun widgets(): WidgetChange = widgets

    /** What the home page's button launches on a tap. */
    fun fabItems(): ItemChange<ItemInfo> = list(FAB)

    /** What the home page's button launches on a fling. */
    fun fabSwipeItems(): ItemChange<ItemInfo> = list(FAB_SWIPE)

    /** Replaces the list of [type] and tells the listeners what was added and removed. */
    fun setList(type: Int, items: List<ItemInfo>, silent: Boolean) {
        val previous = list(type).items
        val change = ItemChange(0, type, items)
        lists[type] = change
        val added = items.filter { it !in previous }
        val removed = previous.filter { it !in items }
        for (listener in listeners) {
            // The changed items are those added and those removed: the home page patches the rows of both.
            listener.onItemsChanged(change, previous, items, removed, added + removed, silent)
        }
    }

    /** Replaces the widgets of the home page; [notify] false only sets them (as they are read at start). */
    fun setWidgets(list: List<WidgetInfo>, notify: Boolean = true) {
        widgets = WidgetChange(0, list)
        if (!notify) return
        for (listener in listeners) {
            listener.onItemsChanged(widgets, emptyList(), emptyList(), emptyList(), emptyList(), false)
        }
    }

    const val FAVORITES = 4
    const val MOST_USED = 6
    const val SUGGESTIONS = 7
    const val FAB = 10
    const val FAB_SWIPE = 11

    interface Listener {
        fun onItemsChanged(
            change: ItemChange<*>,
            previous: List<ItemInfo>,
            current: List<ItemInfo>,
            removed: Collection<ItemInfo>,
            changed: Collection<ItemInfo>,
            silent: Boolean
        ) {
        }

        fun onItemReplaced(change: ItemChange<*>, oldItem: ItemInfo, newItem: ItemInfo) {}

        fun onItemsUpdated(removed: Set<ItemInfo>, changed: Set<ItemInfo>, added: Set<ItemInfo>) {}

        fun onItemsLoaded(change: ItemChange<ItemInfo>, silent: Boolean) {}
    }
}
