package app.launcher

/**
 * Normalises search queries for the search page.
 */
interface QueryTrimmer
