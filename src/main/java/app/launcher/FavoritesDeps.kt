package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope

/** What the home page's favourites need. */
class FavoritesDeps(
    val favorites: FavoritesRepository,
    val scope: CoroutineScope,
    val context: Context,
    val dialogProvider: ItemPickerActions,
    val formatter: NougatSupport,
    val billing: IntegrationSwitch,
    val preferences: SharedPreferences,
    val contentHost: ContentController,
    val eventBus: EventBus,
    val flags: FeatureFlags,
    val analytics: Analytics,
    val settings: AppSettings
)
