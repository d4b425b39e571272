package app.launcher

/**
 * A row of a typed item list (icon-and-text rows, the widget stack's tile group): its view [type]
 * and stable [id]; rows of the same type and id hold the same content unless a subclass compares more.
 */
abstract class Item(val type: Int, val id: Long) {
    open fun hasSameContent(other: Item): Boolean = type == other.type && id == other.id

    open fun isContentSame(other: Item): Boolean = hasSameContent(other)

    /** Shows the row in [holder]. */
    open fun bind(holder: ItemHolder) {}
}
