package app.launcher

/**
 * Where the widgets of a stack sit across the page's columns, as the stack controller places a new
 * one. The Widget rows of this schema keep no column (ItemEntry has no alignment column), so no
 * widget has a slot: [first] and [slotFor] find none and the controller appends the new widget.
 */
object SlotFinder {
    class Range(val min: Int, val max: Int)
    class Slot(val range: Range)
    class Cell(val index: Int, val slot: Slot)

    /** The slot of the first of [items]; none without stored columns. */
    fun first(widgets: WidgetManager, items: List<ItemInfo>): Cell? = null

    /** The slot [widget] may take; none without stored columns. */
    fun slotFor(widgets: WidgetManager, widget: WidgetRequest): Cell? = null
}

/** Moves the item to [column]; the Widget rows keep no column, so there is nothing to store it in. */
fun ItemInfo.setSlot(column: Int): Unit = throw UnsupportedOperationException("Widget rows keep no column ($column)")

/** The item as stored after a slot change; with no stored columns it is unchanged. */
fun <T : ItemInfo> T.refreshPending(widgets: WidgetManager): T = this
