package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope

/**
 * The user's favourite apps on the home page, in the order the user set. [load] hands the current
 * favourites to [host]; later changes of the favourites list follow through [onItemsChanged].
 */
class FavoritesProvider(
    private val host: ItemCoordinator.Listener,
    val favorites: FavoritesRepository,
    val scope: CoroutineScope,
    val context: Context,
    val dialogProvider: ItemPickerActions,
    val formatter: NougatSupport,
    val billing: IntegrationSwitch,
    val preferences: SharedPreferences,
    val contentHost: ContentController,
    val homeScreen: HomeScreen,
    val eventBus: EventBus,
    val flags: FeatureFlags,
    val analytics: Analytics,
    val settings: AppSettings
) : ItemProvider {
    private var items: List<ItemInfo> = emptyList()

    override fun items(): List<ItemInfo> = items

    override fun createHsi(item: ItemInfo): ModelBase? {
        val index = items.indexOf(item)
        return if (index < 0) null else AppHsi(item, HsiOrder.FAVORITE, index)
    }

    /** Reads the favourites and passes them to the home page as added items. */
    fun load() {
        items = ItemCoordinator.list(ItemCoordinator.FAVORITES).items
        if (items.isNotEmpty()) {
            host.onItemsUpdated(emptySet(), emptySet(), LinkedHashSet(items))
        }
    }

    override fun onItemsChanged(change: ItemChange<*>) {
        if (change.type == ItemCoordinator.FAVORITES) {
            items = ItemCoordinator.list(ItemCoordinator.FAVORITES).items
        }
    }
}
