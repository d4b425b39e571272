package app.launcher

/**
 * A launch request the [Importer] hands out by id (e.g. request 4 for the quick search the
 * "googlequicksearch" command opens); [FavoritesRepository.Resolver.launch] starts it.
 */
interface AppShortcut
