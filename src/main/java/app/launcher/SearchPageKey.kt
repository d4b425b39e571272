package app.launcher

/**
 * The key that names the search page among the home screen's pages.
 */
object SearchPageKey : ServiceFactory.Key
