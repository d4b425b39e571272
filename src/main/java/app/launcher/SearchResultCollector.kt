package app.launcher

import ninja.sesame.lib.bridge.v1.SearchResults

/**
 * Turns Sesame's latest answer for the search page into result rows: one row per shortcut that
 * becomes an item, in Sesame's order. No answer gives no rows.
 */
class SearchResultCollector(private val page: SearchPage) {

    fun collect(query: String, results: SearchResults?): List<ModelBase> {
        if (results == null) return emptyList()
        val rows = ArrayList<ModelBase>()
        for (shortcut in results.results) {
            val item = page.nougat.toShortcutModel(shortcut) ?: continue
            rows.add(SearchRow(page.context, item, 1))
        }
        return rows
    }
}
