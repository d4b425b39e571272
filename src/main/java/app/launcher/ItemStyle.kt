package app.launcher

/** How the notification list dialog's header and placeholder rows are drawn. */
interface ItemStyle {
    /** Draws the rows as they were before any item was selected. */
    fun reset()
}
