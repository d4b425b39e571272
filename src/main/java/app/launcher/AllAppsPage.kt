package app.launcher

/**
 * The all-apps page (the app drawer, PageType.ALL) that the home page opens on a swipe up: every app
 * of the launcher model, in the model's order (smart or alphabetical sorting), one row each. It loads
 * when it is shown.
 */
class AllAppsPage(payload: ScreenNode.Payload) : ItemLoader(payload, PageType.ALL), ScreenBoundLoader {

    override suspend fun fetchPage(): LoadResult {
        val items = feedRepository.getSnapshot().items
        val list = SectionList(items.size)
        for (item in items) {
            list.add(ItemRow(item, rowStyle))
        }
        return LoadResult(list.items, list.sectionKeys)
    }
}
