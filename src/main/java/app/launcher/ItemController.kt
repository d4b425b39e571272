package app.launcher

import androidx.recyclerview.widget.RecyclerView

/**
 * What the home list's drag, swipe and icon handling asks of its adapter (see [ItemAdapter]).
 */
interface ItemController {
    /** A drag of the row in [holder] ended; the row is rebound in its place. */
    fun onDragEnd(holder: ListItemHolder)

    /** Whether the row at [from] may be moved to [to]. */
    fun canMove(from: Int, to: Int): Boolean

    /**
     * The row in [holder] was swiped away with [event]; true when its item took the swipe as a
     * drop and stays in the list.
     */
    fun removeItem(holder: ListItemHolder, event: Int): Boolean

    /** The item shown by [holder], or null when the holder has no current position. */
    fun getItem(holder: RecyclerView.ViewHolder): ModelBase?

    fun isSelectable(item: ModelBase): Boolean

    /** The icon of the row in [holder] was tapped. */
    fun handleIconClick(holder: ListItemHolder)

    fun onAttach()

    /** Sends pending updates of the bound icons. */
    fun dispatchUpdates()
}
