package app.launcher

/**
 * Index of contacts searched by the search page.
 */
interface ContactIndex {
    /** The contact the whole query names, or null when no contact matches it. */
    fun findMatch(query: String): Any?
}
