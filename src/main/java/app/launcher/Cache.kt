package app.launcher

/**
 * Cache of launcher data shared by the search page and background tasks.
 */
interface Cache
