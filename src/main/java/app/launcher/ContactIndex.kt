package app.launcher

/**
 * Index of contacts searched by the search page.
 */
interface ContactIndex
