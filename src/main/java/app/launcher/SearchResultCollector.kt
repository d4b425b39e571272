package app.launcher

import ninja.sesame.lib.bridge.v1.SearchResults

/**
 * Turns a query into the search page's result rows: the launcher model's apps and app shortcuts
 * whose label holds the query (case and accents aside), earliest match first, then one row per
 * shortcut of Sesame's latest answer that becomes an item, in Sesame's order.
 */
class SearchResultCollector(private val page: SearchPage) {

    fun collect(query: String, results: SearchResults?): List<ModelBase> {
        val formatter = LabelFormatter()
        val key = formatter.format(query, true)
        val matches = ArrayList<SearchPage.MatchPosition>()
        if (key.isNotEmpty()) {
            for (item in page.feedRepository.getSnapshot().items) {
                page.findMatch(HomeItem(item, formatter.format(item.label, true)), key, false)?.let(matches::add)
            }
        }
        // Stable, so items matched at the same position keep the model's order.
        matches.sort()
        val rows = ArrayList<ModelBase>()
        for (match in matches) rows.add(SearchRow(page.context, match.item.item, 1))
        for (shortcut in results?.results.orEmpty()) {
            val item = page.nougat.toShortcutModel(shortcut) ?: continue
            rows.add(SearchRow(page.context, item, 1))
        }
        return rows
    }
}
