package app.launcher

/** The change of the home page's widgets (list type 5). */
class WidgetChange(profile: Int, widgets: List<WidgetInfo>) : ItemChange<WidgetInfo>(profile, TYPE, widgets) {
    val widgets: List<WidgetInfo>
        get() = items

    companion object {
        const val TYPE = 5
    }
}
