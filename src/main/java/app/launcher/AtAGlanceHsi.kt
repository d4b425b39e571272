package app.launcher

/**
 * The glance at the top of the home page under the name HomeFragment builds it by: ClockWidgetItem,
 * with HomeFragment's arguments in its order (the flags, the height, the home screen, then
 * AtAGlanceDeps' six in their order).
 */
typealias AtAGlanceHsi = ClockWidgetItem
