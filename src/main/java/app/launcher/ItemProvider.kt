package app.launcher

/**
 * A source of app rows for the home page: the items it lists, in order, and the row it shows for
 * each. It follows item changes to keep its own list current.
 */
interface ItemProvider {
    fun items(): List<ItemInfo>

    /** The items, as ListSupplier reads a provider. */
    fun get(): List<ItemInfo> = items()

    /** The row for [item], or null when this provider does not show it. */
    fun createHsi(item: ItemInfo): ModelBase?

    fun onItemsChanged(change: ItemChange<*>) {}

    fun onItemsUpdated(removed: Set<ItemInfo>, changed: Set<ItemInfo>, added: Set<ItemInfo>) {}
}
