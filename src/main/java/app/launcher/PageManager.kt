package app.launcher

/**
 * The home page's editing actions as the home widget options sheet starts them
 * (HomeWidgetOptionsAction). [editing] tells whether the home screen is already in edit mode.
 */
interface PageManager {
    /** Opens the widget picker to add a widget to the home widget stack. */
    fun addWidget(editing: Boolean)

    /** Lets the user move the home widget to another place on the home page. */
    fun moveHomeWidget(editing: Boolean)

    /** Opens the favorites editor. */
    fun editFavorites()
}
