package app.launcher

import dralalio.launcher.R

/**
 * The page where the user picks the music apps of the media section: all apps, alphabetically,
 * under the section's title. [shouldRequest] tells whether it was opened from the permission
 * request.
 */
class MusicAppsSelection(
    val shouldRequest: Boolean,
    payload: ScreenNode.Payload
) : ItemLoader(payload, PageType.EDIT_FEED) {

    override suspend fun fetchPage(): LoadResult {
        val sorted = feedRepository.getSnapshot().items.sortedWith(ItemInfo.ALPHABETICAL)
        val list = SectionList(sorted.size)
        list.add(TitleItem(context, R.string.music_apps_introduction, 0, null, 28))
        for (item in sorted) {
            list.add(ItemRow(item, rowStyle))
        }
        return LoadResult(list.items, list.sectionKeys)
    }
}
