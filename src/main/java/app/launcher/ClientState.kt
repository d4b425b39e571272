package app.launcher

/**
 * The items of the item model's feeds as they are now ([Client.currentState]), one [Entry] each in
 * feed order. ListItemBinder gives each entry that [Launcher2.enabled] lets through a list index and
 * runs it on the widget manager ([Toolbar]).
 */
class ClientState(val entries: List<Entry>) {
    /** The value last stored (ValueUpdateTask); null until the first one. */
    @JvmField
    var lastValue: String? = null

    /** Told when the stored value changes. */
    val changeListeners = mutableListOf<Runnable>()

    fun notifyChanged() {
        changeListeners.forEach(Runnable::run)
    }

    /** One item of a feed at a list position (-1 until one is given). */
    class Entry(val item: ItemInfo) {
        var position: Int = -1
            private set

        fun setIndex(index: Int) {
            position = index
        }

        /** A widget item takes the provider info that [toolbar] now has for its id; other items have nothing to run there. */
        fun execute(toolbar: Toolbar) {
            val widget = item as? WidgetRequest ?: return
            toolbar.getWidgetInfo(widget.appWidgetId)?.let(widget::applyProviderInfo)
        }
    }
}
