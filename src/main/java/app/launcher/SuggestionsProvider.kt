/*
 * Lists the suggested items that are not also favourites, and builds an AppHsi for one of them at
 * its index in that filtered list.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

/** Suggested apps on the home page (the suggestions list), leaving out the favourites. */
class SuggestionsProvider(
    private val host: ItemCoordinator.Listener,
    val favorites: FavoritesRepository,
    val scope: CoroutineScope
) : ItemProvider {

    override fun items(): List<ItemInfo> {
        val favoriteItems = ItemCoordinator.list(ItemCoordinator.FAVORITES).items
        return ItemCoordinator.list(ItemCoordinator.SUGGESTIONS).items.filter { it !in favoriteItems }
    }

    override fun createHsi(item: ItemInfo): ModelBase? {
        // The filtered list is rebuilt on each call, and an item outside it gives null.
        val index = items().indexOf(item)
        return if (index < 0) null else AppHsi(item, HsiOrder.SUGGESTION, index)
    }
}
