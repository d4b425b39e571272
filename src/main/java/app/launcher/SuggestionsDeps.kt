package app.launcher

import kotlinx.coroutines.CoroutineScope

/** What the home page's suggestions need. */
class SuggestionsDeps(val favorites: FavoritesRepository, val scope: CoroutineScope)
