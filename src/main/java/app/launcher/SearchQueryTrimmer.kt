package app.launcher

/**
 * The search page's query normaliser: strips the blanks around a query and, when asked, folds
 * each inner run of blanks into one space.
 */
class SearchQueryTrimmer : QueryTrimmer {
    override fun trim(query: String, collapse: Boolean): String {
        val trimmed = query.trim()
        return if (collapse) trimmed.replace(BLANKS, " ") else trimmed
    }

    private companion object {
        val BLANKS = Regex("\\s+")
    }
}
