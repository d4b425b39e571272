package app.launcher

import android.view.View

/**
 * One row of the home list, as held by [ItemAdapter]. [kind] is the sort of row; [itemId] is the
 * stable id that the adapter and its diff match rows by. [flags] holds the row's display bits:
 * bit 2 hides the label and bit 4 lets the row's icon start a drag.
 */
abstract class ModelBase @JvmOverloads constructor(
    val kind: Int,
    val itemId: Long = IdGenerator.nextId()
) {
    @JvmField
    var flags: Int = 0

    /** 0 is the glance's (ClockWidgetItem), so other rows default to 1. */
    open val viewType: Int
        get() = 1

    /** Whether the row spans every column of a grid; by default it takes one column. */
    open val isFullWidth: Boolean
        get() = false

    /** The section the row is grouped under; by default it belongs to no particular section. */
    open val section: SuggestionBase
        get() = SuggestionBase.Default

    /** Rows are not attached to anything by themselves; subclasses that are say so. */
    open val isAttached: Boolean
        get() = false

    fun itemFlags(): Int = flags

    /** Sets or clears flag bit 2, which hides the row's label. */
    fun setHideLabel(hide: Boolean) {
        flags = if (hide) flags or 2 else flags and 2.inv()
    }

    abstract fun bind(holder: ListItemHolder)

    /** Whether [other] shows the same content, so the adapter need not rebind the row. */
    open fun isSameContent(other: ModelBase): Boolean = kind == other.kind && flags == other.flags

    /** Whether the row takes a swipe or drop of [event] itself and stays in the list. */
    open fun canAcceptDrop(event: Int): Boolean = false

    /** The row was long-pressed; true when it took the long press. By default it does not. */
    open fun onLongClick(decorator: ItemDecorator, holder: ListItemHolder, view: View): Boolean = false

    /** The row was clicked; by default nothing happens. */
    open fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
    }

    /** The row was picked by position (the i-th focusable row); by default nothing happens. */
    open fun onFocus(event: ClickEvent, holder: ListItemHolder, view: View) {
    }
}
