/*
 * Defines a full-width grid entry that holds a non-empty list of widget requests and is shown
 * through a TileHolder. applyLayout sets the horizontal margins from rightAligned and a centering
 * resource flag, applies the top padding, and then binds the tiles to the holder. A click selects
 * the holder's current tile only if that tile exists and is enabled. hasSameContent runs the base
 * check first, then compares tiles, padding and alignment.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R

class TileGroup(
    val topPadding: Int,
    val tiles: List<WidgetRequest>,
    // Stretches the group over the horizontal tile margins
    val rightAligned: Boolean,
) : Item(18, 412316860419L), GridTile {

    init {
        // An empty list fails construction, so a group always has at least one tile.
        require(tiles.isNotEmpty())
    }

    override fun onItemClick(context: ItemDecorator, holder: ItemHolder, view: View?): Boolean {
        require(holder is TileHolder)
        val widget = holder.tile ?: return false

        if (!widget.enabled)
            return false

        context.select(widget, true)
        return true
    }

    override fun toString(): String =
        "Whsi(i=${tiles.joinToString()})"

    override val order: Int
        get() = 0

    override val spanX: Int
        get() = 0

    override val spanY: Int
        get() = 4

    override val isFullWidth: Boolean
        get() = true

    override fun hasSameContent(other: Item): Boolean {
        if (!super.hasSameContent(other))
            return false

        if (this === other)
            return true

        require (other is TileGroup)

        return (tiles == other.tiles
                && topPadding == other.topPadding
                && rightAligned == other.rightAligned)
    }

    override fun applyLayout(holder: ItemHolder) {
        require(holder is TileHolder)
        val view = holder.itemView

        val resources = view.resources

        val unitMargin = resources.getDimensionPixelSize(R.dimen.tile_horizontalMargin)
        val tileMargin = resources.getDimensionPixelSize(R.dimen.tile_horizontalMargin_end_combined)

        val (startMargin, endMargin) = if (rightAligned)
            -unitMargin to -tileMargin

        else if (resources.getBoolean(R.bool.center_custom_widgets))
            // In centered mode the start margin stays at zero and the end margin becomes the
            // difference between the two margins; for example, 16 and 24 give -8.
            0 to unitMargin - tileMargin

        else
            0 to 0

        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = startMargin
            marginEnd = endMargin
        }

        view.setPadding(view.paddingLeft,
                        topPadding,
                        view.paddingRight,
                        view.paddingBottom)

        // Binding comes after the margins and padding are set, so the holder draws the tiles
        // inside the final layout.
        holder.bind(tiles)
    }
}
