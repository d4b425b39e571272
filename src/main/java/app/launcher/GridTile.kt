package app.launcher

import android.view.View

/** A row of the home grid made of tiles (TileGroup): its place, spans and layout, and a tap on it. */
interface GridTile {
    val order: Int
    val spanX: Int
    val spanY: Int
    val isFullWidth: Boolean

    /** A tap on the row's [view]; true when it was taken. */
    fun onItemClick(context: ItemDecorator, holder: ItemHolder, view: View?): Boolean

    /** Lays the row out in [holder] and shows its tiles. */
    fun applyLayout(holder: ItemHolder)
}
