package app.launcher

import android.os.Bundle

/**
 * Adds widgets to the home screen: opens the add-widget screen for an item, creates a widget from
 * a provider into a stack, and asks the user to confirm removing one.
 */
interface WidgetLoader {
    fun isReady(item: WidgetInfo, configure: Boolean): Boolean

    suspend fun loadWidget(provider: WidgetItemInfo, stack: WidgetInfo, extras: Bundle, configure: Boolean, cancelToken: Toolbar.Cancellation): WidgetRequest

    suspend fun confirmRemoval(widget: WidgetRequest): Boolean
}
