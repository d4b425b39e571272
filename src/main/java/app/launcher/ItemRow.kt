package app.launcher

import android.view.View

/**
 * A list row showing one app: its icon and label. [style] is the row's display bits (see
 * [ModelBase.flags]: bit 2 hides the label, bit 4 lets the icon start a drag). The row is grouped
 * under the item's own section, and a click starts the item.
 */
class ItemRow(val item: ItemInfo, style: Int) : ModelBase(0), IconInfoProvider {

    init {
        flags = style
    }

    override fun getItemInfo(): ItemInfo = item

    override val section: SuggestionBase
        get() = item.itemType

    override fun bind(holder: ListItemHolder) {
        val iconHolder = holder as IconHolder
        NotificationPreview.bind(item, iconHolder)
        iconHolder.titleView.text = if (flags and 2 == 2) "" else item.label
        iconHolder.iconImageView.setImageDrawable(item.icon ?: item.loadIcon(item.context)?.also { item.icon = it })
    }

    /** A swipe to the start dismisses the app's notification, and the row stays. */
    override fun canAcceptDrop(event: Int): Boolean = NotificationPreview.dismiss(item, event)

    override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        item.startItem(event, view, this)
    }

    /** A long press opens the item's options sheet. */
    override fun onLongClick(decorator: ItemDecorator, holder: ListItemHolder, view: View): Boolean {
        decorator.showMenu(ItemMenu(item), true)
        return true
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is ItemRow && super.isSameContent(other) && item == other.item && item.label == other.item.label

    override fun toString(): String = "ItemRow(item=$item)"
}
