package app.launcher

/**
 * Normalises search queries for the search page.
 */
interface QueryTrimmer {
    /**
     * The query as searched: [query] with its surrounding blanks removed; with [collapse], inner runs of
     * blanks count as one.
     */
    fun trim(query: String, collapse: Boolean): String
}
