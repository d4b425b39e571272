package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.util.Size
import kotlin.math.ceil
import kotlin.math.max

/** The grid widgets are laid out on: a widget's height in pixels over [cellSize] gives its span. */
class WidgetGrid(private val cellSizePx: Float) {
    fun cellSize(): Float = cellSizePx

    /** The size [provider]'s widget takes on the grid: its minimum size rounded up to whole cells, at least one each way. */
    fun getWidgetSize(provider: AppWidgetProviderInfo): Size =
        Size(cells(provider.minWidth), cells(provider.minHeight))

    private fun cells(px: Int): Int = (max(1.0, ceil(px / cellSizePx.toDouble())) * cellSizePx).toInt()
}
