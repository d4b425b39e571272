package app.launcher

/**
 * A source of app rows for the home page: the items it lists, in order, and the row it shows for
 * each. It follows item changes to keep its own list current.
 */
interface ItemProvider {
    fun items(): List<LauncherItem>

    /** The row for [item], or null when this provider does not show it. */
    fun createHsi(item: LauncherItem): ModelBase?

    fun onItemsChanged(change: ItemChange<*>) {}

    fun onItemsUpdated(removed: Set<LauncherItem>, changed: Set<LauncherItem>, added: Set<LauncherItem>) {}
}
