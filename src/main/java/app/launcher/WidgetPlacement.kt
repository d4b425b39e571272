package app.launcher

/**
 * Where a widget sits among the home page's favourites: the [widget] and its height in pixels
 * ([spanY]), as its provider reports it through the widget host.
 */
class WidgetPlacement(@JvmField val widget: WidgetRequest, @JvmField val spanY: Int) {
    companion object {
        /** The first widget among [items] whose provider the [host] knows; null when there is none. */
        fun find(host: Toolbar, items: List<*>): WidgetPlacement? {
            for (item in items) {
                if (item !is WidgetRequest) continue
                val info = host.getWidgetInfo(item.appWidgetId) ?: continue
                return WidgetPlacement(item, info.minHeight)
            }
            return null
        }
    }
}
