package app.launcher

/** The favourites as a service resolved through Koin (FavoritesServiceFactory), over [repository]. */
class FavoritesService(val repository: FavoritesRepository)
