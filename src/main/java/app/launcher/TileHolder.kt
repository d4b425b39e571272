package app.launcher

import android.view.View

/** The holder of a tile row (TileGroup): the widgets it shows; [tile] is the first, the one a tap selects. */
open class TileHolder(view: View) : ItemHolder(view) {
    var tiles: List<WidgetRequest> = emptyList()
        private set

    val tile: WidgetRequest?
        get() = tiles.firstOrNull()

    fun bind(tiles: List<WidgetRequest>) {
        this.tiles = tiles
    }
}
