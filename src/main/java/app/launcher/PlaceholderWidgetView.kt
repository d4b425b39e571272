package app.launcher

import android.content.Context

/** Stands in for a widget view while the host is not listening; replaced by a real view later. */
class PlaceholderWidgetView(context: Context) : WidgetHostView(context)
