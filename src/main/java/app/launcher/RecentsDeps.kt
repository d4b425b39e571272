package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** What the home page's recently used apps need. */
class RecentsDeps(val scope: CoroutineScope, val preferences: SharedPreferences, val client: FavoritesRepository)
