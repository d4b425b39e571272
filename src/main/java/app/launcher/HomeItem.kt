package app.launcher

/**
 * An item the search page matches against a query (see SearchPage.findMatch): [key] is the text
 * the query is looked for in.
 */
interface HomeItem {
    val key: String
}
