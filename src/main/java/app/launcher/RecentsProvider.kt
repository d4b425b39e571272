package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * The recently used apps on the home page: the most used list, cut to the count the user chose
 * (dralalio.launcher.key.RECENTS_COUNT, 4 by default).
 */
class RecentsProvider(
    private val host: ItemCoordinator.Listener,
    val scope: CoroutineScope,
    val preferences: SharedPreferences,
    val client: FavoritesRepository
) : ItemProvider {

    override fun items(): List<ItemInfo> =
        ItemCoordinator.mostUsed().items.take(preferences.getInt("dralalio.launcher.key.RECENTS_COUNT", 4))

    override fun createHsi(item: ItemInfo): ModelBase? {
        val index = items().indexOf(item)
        return if (index < 0) null else AppHsi(item, HsiOrder.RECENT, index)
    }
}
