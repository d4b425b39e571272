package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * The assistant's stored preferences with what they act on, in PreferencesServiceFactory's order:
 * the application scope, the apps repository, the database, the preferences and the favourites.
 */
class AssistantPreferences(
    @JvmField val appScope: CoroutineScope,
    @JvmField val assistantSettings: AssistantSettings,
    @JvmField val database: Database,
    @JvmField val prefs: SharedPreferences,
    @JvmField val favorites: FavoritesRepository,
)
