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

    open val viewType: Int
        get() = 0

    /** Rows are not attached to anything by themselves; subclasses that are say so. */
    open val isAttached: Boolean
        get() = false

    fun itemFlags(): Int = flags

    abstract fun bind(holder: ListItemHolder)

    /** Whether [other] shows the same content, so the adapter need not rebind the row. */
    open fun isSameContent(other: ModelBase): Boolean = kind == other.kind && flags == other.flags

    /** Whether the row takes a swipe or drop of [event] itself and stays in the list. */
    open fun canAcceptDrop(event: Int): Boolean = false

    /** The row was picked by position (the i-th focusable row); by default nothing happens. */
    open fun onFocus(event: ClickEvent, holder: ListItemHolder, view: View) {
    }
}
