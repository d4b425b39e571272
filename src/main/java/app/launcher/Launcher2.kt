package app.launcher

/** Which model entries the widget manager takes (ListItemBinder). */
object Launcher2 {
    /** The entry's widget while [toolbar] may bind widgets (not in safe mode); null for other items. */
    fun enabled(toolbar: Toolbar, entry: ClientState.Entry): WidgetRequest? =
        if (toolbar.isBindingAllowed) entry.item as? WidgetRequest else null
}
