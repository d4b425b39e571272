package app.launcher

/** Places items on a home screen panel. */
interface PanelItemPlacer {
    /** Puts [item] on [panel], at its first free place; [animate] shows the placement. */
    fun addItem(item: ItemInfo, panel: PanelRepository.Panel, animate: Boolean)
}
