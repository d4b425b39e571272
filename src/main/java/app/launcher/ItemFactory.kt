package app.launcher

/**
 * Builds the result items of the search page.
 */
interface ItemFactory
