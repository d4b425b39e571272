/*
 * Walks every installed widget provider, keeps those from this app's package with at least one
 * placed widget, and sends each an update broadcast naming that provider and its widget ids.
 */
package app.launcher

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/** Asks this app's own home-screen widgets to redraw (FontManager2 after a font change on API 28). */
object WidgetUpdater {
    @JvmStatic
    fun update(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (info in manager.installedProviders) {
            if (info.provider.packageName != context.packageName) continue
            val ids = manager.getAppWidgetIds(info.provider)
            // A provider with no placed widgets gets no broadcast.
            if (ids.isEmpty()) continue
            // Setting the component sends the broadcast only to this provider.
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
