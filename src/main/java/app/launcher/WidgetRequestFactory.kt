package app.launcher

import android.content.pm.PackageManager
import android.util.DisplayMetrics

/** What the widget manager needs to turn a bound provider into a stored widget entry. */
class WidgetRequestFactory(
    val appSettings: AppSettings,
    val packageManager: PackageManager,
    val dimensions: DisplayMetrics,
    val grid: WidgetGrid,
    val labelFormatter: LabelFormatter
)
