package app.launcher

/**
 * The launcher's item model as the shortcut repository sees it: item changes come from the item
 * store ([items]), the folders and the other feeds that hold items from the home page's feeds
 * ([favorites]).
 */
class LauncherItemModel(
    private val items: AssistantSettings,
    private val favorites: FavoritesRepository
) : LauncherModel {
    override fun setListener(observer: ShortcutObserver) {
        items.addListener(observer)
    }

    // An item is held somewhere while one of the feeds keeps it; that is also when it may only be
    // hidden from the app list instead of deleted.
    override fun contains(item: ItemInfo): Boolean = favorites.canHideFromAppList(item)

    override fun <T : ItemInfo> findItem(item: T): T = items.resolve(item)

    override fun getFolder(item: ItemInfo): Feed? = favorites.getFeed(item, false)
}
