package app.launcher

import dralalio.launcher.R

/**
 * Page opened after an icon pack change to replace the remaining custom icons by hand: lists the
 * items whose app still has a custom icon ([iconStore]) among the home items ([appStore]).
 */
class ManualReplacePage(
    val controller: IconPackController,
    payload: ScreenNode.Payload,
    val iconStore: IconAssistantController,
    val appStore: FavoritesRepository,
    val itemStore: ProfileRepository,
) : ItemLoader(payload, PageType.CUSTOM_ICON_OVERVIEW) {

    override suspend fun fetchPage(): LoadResult {
        val packages = iconStore.loadCustomIcons(true).map { it.first() }.toSet()
        val items = appStore.getSnapshot().items.filter { it.itemKey.packageName in packages }
        val list = SectionList(items.size)
        list.add(TitleItem(context, R.string.replace_icons_button_manually, 0, null, 28))
        for (item in items) {
            list.add(ItemRow(item, rowStyle))
        }
        return LoadResult(list.items, list.sectionKeys)
    }
}
