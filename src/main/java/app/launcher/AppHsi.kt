package app.launcher

import android.view.View

/**
 * A home row for one app [item], of row [type] and at [position] among rows of that type; a click
 * starts the app, a long press opens its options sheet.
 */
open class AppHsi(
    val item: ItemInfo,
    private val type: Int,
    private val position: Int
) : ModelBase(type), SortableHsi, BadgedHsi {

    override val viewType: Int
        get() = 10

    override fun type(): Int = type

    override fun position(): Int = position

    override fun launcherItem(): ItemInfo = item

    override fun bind(holder: ListItemHolder) {
        val iconHolder = holder as IconHolder
        NotificationPreview.bind(item, iconHolder)
        // Flag bit 2 hides the label.
        iconHolder.titleView.text = if (flags and 2 != 0) null else item.label
        iconHolder.iconImageView.setImageDrawable(item.icon ?: item.loadIcon(item.context)?.also { item.icon = it })
        IconScale.apply(iconHolder.iconImageView)
    }

    /** A swipe to the start dismisses the app's notification, and the row stays. */
    override fun canAcceptDrop(event: Int): Boolean = NotificationPreview.dismiss(item, event)

    override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        item.startItem(event, view, this)
    }

    override fun onLongClick(decorator: ItemDecorator, holder: ListItemHolder, view: View): Boolean {
        decorator.showMenu(ItemMenu(item), true)
        return true
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is AppHsi && super.isSameContent(other) && item == other.item && position == other.position

    override fun toString(): String = "AppHsi(type=$type, position=$position)"
}
