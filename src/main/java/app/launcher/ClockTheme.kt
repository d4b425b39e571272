package app.launcher

/**
 * Told by the glance (ClockWidgetItem) whether its agenda line shows an event text, after each
 * change of the line. Nothing in the code says what follows from it; the home page's one
 * (AtAGlanceDepsFactory) changes nothing.
 */
fun interface ClockTheme {
    fun apply(hasEventText: Boolean)
}
