package app.launcher

/**
 * The hidden apps page's view of the store: its snapshot is the apps hidden from the app list
 * (FavoritesRepository.blacklist), which BlacklistPage lists; everything else is the store's.
 */
class HiddenAppsRepository(private val repository: FavoritesRepository) : FavoritesRepository by repository {
    override fun getSnapshot() = FavoritesRepository.Snapshot(repository.blacklist().toList())
}
