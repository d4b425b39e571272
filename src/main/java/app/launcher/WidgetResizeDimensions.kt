package app.launcher

/** The sizes a widget may take ([option]'s range) and its [current] size, as the resize slider shows them. */
class WidgetResizeDimensions(val option: Option, val current: Int) {
    class Option(val range: Range)

    class Range(val min: Int, val max: Int)

    companion object {
        /** The dimensions of the widgets [widgetIds] as [host] gives them; null when it has none. */
        @JvmStatic
        fun load(host: WidgetHost, widgetIds: List<Int>): WidgetResizeDimensions? = host.getResizeDimensions(widgetIds)
    }
}
