package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The search page's launch history from the Sesame integration ([sesame]): the recently used apps
 * are Sesame's recent app shortcuts as items, most recent first (Sesame keeps no launch times, so
 * its own recency window applies). No store of pinned apps exists yet, so [pinned] stays empty.
 * RecentQueryStoreServiceFactory builds it.
 */
class SesameRecentQueries(
    private val context: Context,
    private val sesame: NougatSupport,
    private val scope: CoroutineScope,
) : RecentQueryStore {

    private val pinnedItems = MutableStateFlow<Collection<ItemInfo>>(emptyList())

    override fun pinned(): StateFlow<Collection<ItemInfo>> = pinnedItems

    override fun recentlyUsed(windowMs: Long, limit: Int): FavoritesRepository.Snapshot =
        FavoritesRepository.Snapshot(
            sesame.getRecentAppShortcuts().mapNotNull { sesame.toShortcutModel(it) }.take(limit)
        )
}
