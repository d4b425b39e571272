/*
 * Builds the search page's shortcut rows: a header, then pinned items, items used in the last
 * three days, recently opened apps, and finally the source's app shortcuts. Each item is kept only
 * in the earliest list that holds it, and the lists are trimmed to six items before rows are
 * created, with a fixed kind for each list.
 */
package app.launcher

import ninja.sesame.lib.bridge.v1.SesameShortcut

class ShortcutRanker(
    private val page: SearchPage
) {
    suspend fun rank(): List<ModelBase> {
        val pinned = page.recentQueries.pinned().value
        val source = page.nougat
        val candidateIds = source.getRecentAppIds()
        val shortcuts = source.getRecentAppShortcuts()
        val primary = ArrayList<ItemInfo>(pinned)
        val secondary = ArrayList<ItemInfo>()
        // 259_200_000 ms are three days
        val recent: MutableList<ItemInfo> =
            page.recentQueries.recentlyUsed(259_200_000L, limit = 5).items.toMutableList()

        // Ids that the cache can't resolve are dropped, and so are apps that are already pinned.
        val catalog: MutableList<ItemInfo> = candidateIds.mapNotNull { id ->
            val app = page.cache.findById(id, true)
            if (app == null || pinned.contains(app)) null
            else app
        }.toMutableList()

        // an item stays only in the first list that holds it
        val seen = LinkedHashSet<ItemInfo>()
        for (list in arrayOf(primary, secondary, recent, catalog)) {
            list.removeAll(seen)
            seen.addAll(list)
        }

        // at most six items; the excess is cut from the end of recent, then catalog, then secondary
        val total = primary.size + secondary.size + recent.size + catalog.size
        // primary is never cut, so seven pinned items give seven rows. For example, 1 pinned, 2
        // recent and 5 catalog make 8; the excess of 2 empties recent and catalog keeps 5.
        if (total > 6) {
            var excess = total - 6
            for (list in listOf(recent, catalog, secondary)) {
                if (excess == 0) break
                val count = minOf(excess, list.size)
                repeat(count) { list.removeLast() }
                excess -= count
            }
        }

        return buildList<ModelBase> {
            add(page.resultHeader)
            val headerSize = size
            val context = page.context
            for (item in primary) add(SearchRow(context, item, 5))
            for (item in secondary) add(SearchRow(context, item, 6))
            for (item in recent) add(SearchRow(context, item, 4))
            for (item in catalog) add(SearchRow(context, item, 1))
            for (shortcut: SesameShortcut in shortcuts) {
                // kind 2 while nothing but the header has been added
                val kind = if (size == headerSize) 2 else 1
                val item = source.toShortcutModel(shortcut)
                if (item != null) add(SearchRow(context, item, kind))
            }
        }
    }
}
