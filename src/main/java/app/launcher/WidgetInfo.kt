package app.launcher

import common.ComponentKey

/**
 * An app widget placed on the home page: its host id and the provider [component]; the options
 * sheet reads its flag bits and whether it can be resized.
 */
interface WidgetInfo {
    val component: ComponentKey
    val flags: Int

    /** The id its AppWidgetHost allocated. */
    val appWidgetId: Int

    /** The host id under the name the glance tiles use. */
    val widgetId: Int
        get() = appWidgetId

    /**
     * Whether every bit of [mode] is set in [flags]: 128 marks a widget added in place (a pop-up's), which the
     * sheet resizes where it stands; the others are moved and resized through a dialog.
     */
    fun isResizable(mode: Int): Boolean

    /** The items shown in the header of the notification list dialog opened with these options; a placed widget has none. */
    val headerItems: List<ItemInfo>
        get() = emptyList()

    /** The ids of the widgets these options resize: this widget's own. */
    val entries: List<Int>
        get() = listOf(appWidgetId)

    /** Whether the provider's app is installed, so its info page can open. */
    fun isAppInfoAvailable(): Boolean
}

/** The component's package. */
val ComponentKey.packageName: String
    get() = componentName.packageName
