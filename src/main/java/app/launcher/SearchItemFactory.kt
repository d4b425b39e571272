package app.launcher

/**
 * The search page's item factory (SearchPage takes it with its other services; it keeps no state).
 */
class SearchItemFactory : ItemFactory
