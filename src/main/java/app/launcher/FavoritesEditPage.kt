package app.launcher

import android.appwidget.AppWidgetManager
import dralalio.launcher.R
import org.koin.java.KoinJavaComponent

/** Shows [page] as the home screen's current page. */
fun HomeScreen.navigateTo(page: FavoritesEditPage) = openPage(page)

/** The favourites edit page's collaborators, from the registry. */
val HomeScreen.homeDeps: HomeDeps
    get() = HomeDeps(KoinJavaComponent.get(FavoritesRepository::class.java), AppWidgetManager.getInstance(host),
            KoinJavaComponent.get(IconCache::class.java))

/**
 * The favourites edit page (PageType.EDIT_FEED): the favourites of [source] in their order under the
 * page's title, then the other apps; a tap on a favourite takes it out of the favourites, a tap on
 * another app adds it. [item] is the item the page was opened for, if any.
 */
class FavoritesEditPage(val item: ItemInfo?, val source: FavoritesRepository, widgetManager: AppWidgetManager, iconProvider: IconCache) :
        ItemLoader(KoinJavaComponent.get(ScreenNode.Payload::class.java), PageType.EDIT_FEED), ScreenBoundLoader {

    override suspend fun fetchPage(): LoadResult {
        val feed = source.feed()
        val favorites = feed.getSnapshot()
        val others = source.getSnapshot().items.filterNot { feed.contains(it) }.sortedWith(ItemInfo.ALPHABETICAL)
        val list = SectionList(favorites.size + others.size)
        list.add(ItemList(dimensionsManager.drawerSize))
        list.add(TitleItem(context, R.string.app_options_edit_favorites, 0, null, 28))
        for (favorite in favorites) list.add(FavoriteToggleRow(favorite, rowStyle, feed))
        list.add(TitleItem(context, R.string.app_options_add_to_favorites, 0, null, 28))
        for (other in others) list.add(FavoriteToggleRow(other, rowStyle, feed))
        return LoadResult(list.items, list.sectionKeys)
    }
}
