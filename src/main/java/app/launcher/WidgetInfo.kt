package app.launcher

import android.content.ComponentName

/**
 * An app widget placed on the home page: its host id and the provider [component]; the options
 * sheet reads its flag bits and whether it can be resized.
 */
interface WidgetInfo {
    val widgetId: Int
    val component: ComponentName
    val flags: Int

    /** The host id under the name the options sheet uses. */
    val appWidgetId: Int
        get() = widgetId

    /** Whether the widget can be resized in the directions of [mode]. */
    fun isResizable(mode: Int): Boolean

    /** Whether the provider's app is installed, so its info page can open. */
    fun isAppInfoAvailable(): Boolean
}
