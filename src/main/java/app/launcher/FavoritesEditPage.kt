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
 * The favourites edit page (PageType.EDIT_FEED): the items of [feed] (the favourites of [source] unless
 * another feed is given, such as the button's) in their order under [title], then the other apps under
 * [othersTitle]; a tap on one of the feed's items takes it out of the feed, a tap on another app adds it.
 * [item] is the item the page was opened for, if any.
 */
class FavoritesEditPage(val item: ItemInfo?, val source: FavoritesRepository, widgetManager: AppWidgetManager, iconProvider: IconCache,
        private val feed: Feed = source.feed(), private val title: Int = R.string.app_options_edit_favorites,
        private val othersTitle: Int = R.string.app_options_add_to_favorites) :
        ItemLoader(KoinJavaComponent.get(ScreenNode.Payload::class.java), PageType.EDIT_FEED), ScreenBoundLoader {

    override suspend fun fetchPage(): LoadResult {
        val favorites = feed.getSnapshot()
        val others = source.getSnapshot().items.filterNot { feed.contains(it) }.sortedWith(ItemInfo.ALPHABETICAL)
        val list = SectionList(favorites.size + others.size)
        list.add(ItemList(dimensionsManager.drawerSize))
        list.add(TitleItem(context, title, 0, null, 28))
        for (favorite in favorites) list.add(FavoriteToggleRow(favorite, rowStyle, feed))
        list.add(TitleItem(context, othersTitle, 0, null, 28))
        for (other in others) list.add(FavoriteToggleRow(other, rowStyle, feed))
        return LoadResult(list.items, list.sectionKeys)
    }
}
