package app.launcher

/**
 * Stores the recent search queries shown by the search page.
 */
interface RecentQueryStore
