package app.launcher

/** Where a widget view is shown; it can show the widget as unavailable instead. */
interface WidgetContainer {
    /** Shows that the widget's provider is gone; [onRemove] deletes the widget when the user chooses to. */
    fun showUnavailable(onRemove: () -> Unit)
}
