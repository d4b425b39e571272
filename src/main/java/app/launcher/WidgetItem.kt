package app.launcher

/** An item that shows a widget (WidgetRequest): the widget's id, as the widget loader creates it. */
interface WidgetItem {
    val widgetId: Int
}
