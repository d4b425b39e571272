package app.launcher

import android.content.ComponentName

/** An app widget placed on the home page: its host id and the provider [component]. */
open class WidgetInfo(val widgetId: Int, val component: ComponentName) {
    override fun toString(): String = "WidgetInfo(id=$widgetId, ${component.flattenToShortString()})"
}
