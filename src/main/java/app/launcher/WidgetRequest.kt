package app.launcher

/** A widget placed by the launcher, identified by the id its AppWidgetHost allocated. */
open class WidgetRequest(@JvmField val appWidgetId: Int)
