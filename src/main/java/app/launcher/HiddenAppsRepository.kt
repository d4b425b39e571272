package app.launcher

/**
 * The hidden apps page's view of the store: its snapshot is the apps hidden from the app list
 * (FavoritesRepository.blacklist), which BlacklistPage lists; everything else is the store's.
 */
class HiddenAppsRepository(private val store: FavoritesRepository) : FavoritesRepository by store {
    override fun getSnapshot() = FavoritesRepository.Snapshot(store.blacklist().toList())
}
