package app.launcher

/**
 * The menu of one long-pressed row's [item] (a row hands it to ItemDecorator.showMenu): the
 * options sheet opens for that item.
 */
class ItemMenu(private val item: ItemInfo) : PopupMenuView {
    override fun currentItem(): ItemInfo = item

    /** One item and no entries of its own: nothing to rebuild. */
    override fun refresh() {
    }
}
