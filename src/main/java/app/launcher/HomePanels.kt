package app.launcher

/**
 * The home screen's panels: the home page has one, the favourites feed, and it is never hidden.
 * No panel opens over the home screen, so none is ever open; items placed on a panel are added to
 * its feed.
 */
class HomePanels(private val favorites: FavoritesRepository) : PanelRepository, PanelItemPlacer, OpenPanelTracker {

    /** A panel showing the items of [feed]. */
    class FeedPanel(val feed: Feed) : PanelRepository.Panel {
        override fun isHidden(): Boolean = false
    }

    override fun getPanels(): List<PanelRepository.Panel> = listOf(FeedPanel(favorites.feed()))

    // The feed's list shows the new item itself, with or without [animate].
    override fun addItem(item: ItemInfo, panel: PanelRepository.Panel, animate: Boolean) {
        (panel as FeedPanel).feed.addItem(item)
    }

    override fun currentPanel(): PanelRepository.Panel? = null
}
