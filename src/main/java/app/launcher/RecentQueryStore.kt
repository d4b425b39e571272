package app.launcher

import kotlinx.coroutines.flow.StateFlow

/**
 * The launch history the search page starts from: the pinned apps and the apps used lately.
 */
interface RecentQueryStore {
    /** The pinned apps, kept current. */
    fun pinned(): StateFlow<Collection<ItemInfo>>

    /** The apps launched within the last [windowMs] milliseconds, most recent first, at most [limit]. */
    fun recentlyUsed(windowMs: Long, limit: Int): FavoritesRepository.Snapshot
}
