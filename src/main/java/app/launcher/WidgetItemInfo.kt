package app.launcher

import android.appwidget.AppWidgetProviderInfo

/** One widget provider offered for adding: its position in the list, its provider info and its source. */
class WidgetItemInfo(val position: Int, val providerInfo: AppWidgetProviderInfo, val source: Int)
