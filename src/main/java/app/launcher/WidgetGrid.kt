package app.launcher

/** The grid widgets are laid out on: a widget's height in pixels over [cellSize] gives its span. */
class WidgetGrid(private val cellSizePx: Float) {
    fun cellSize(): Float = cellSizePx
}
