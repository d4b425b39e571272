package app.launcher

import android.appwidget.AppWidgetHostView
import android.content.Context

/** The view of one bound widget, with the request it shows and the container it sits in. */
open class WidgetHostView(context: Context) : AppWidgetHostView(context) {
    var widgetItemInfo: WidgetRequest? = null
    var widgetContainer: WidgetContainer? = null

    /** Replaces the widget's content with the host's error view. */
    fun showError() {
        removeAllViews()
        addView(errorView)
    }

    /** Called once the view is bound to its request and container. */
    open fun onBound() {
        requestLayout()
    }
}
