/*
 * Transaction callback that builds and saves a new stored entry for a freshly bound widget id,
 * using the widget's provider info. It takes its label, profile, size and grid helpers from the
 * manager's widgetRequestFactory.
 */
package app.launcher

import android.appwidget.AppWidgetProviderInfo
import dralalio.launcher.util.EntityException
import kotlin.math.roundToInt

class WidgetEntryLambda(
    private val isImmediate: Boolean,
    private val manager: WidgetManager,
    private val info: AppWidgetProviderInfo,
    private val appWidgetId: Int
) : (AssistantSettings.Session) -> Any? {
    override fun invoke(objectProvider: AssistantSettings.Session): Any? {
        val flags = if (isImmediate) 128 else 0
        val factory = manager.widgetRequestFactory
        val appSettings = factory.appSettings
        val id = appWidgetId
        val info = info
        // Without a provider component there is no package or class to store, so this throws
        // EntityException, which createWidgetRequest turns into WidgetCreationException.
        val provider = info.provider ?: throw EntityException("provider null")
        val label = appSettings.getBadgedLabel(info.loadLabel(factory.packageManager), info.profile)
        val size = WidgetRequest.size(info, factory.dimensions)
        val packageName = provider.packageName
        val className = provider.className
        val userId = appSettings.getSerialForHandle(info.profile)
        // The span is the widget size in grid cells, rounded to the nearest whole cell: size 230
        // with cell size 100 gives 2.3, which is stored as 2.
        val span = (size / factory.grid.cellSize()).roundToInt()
        val sortKey = factory.labelFormatter.format(label, true)
        val currentTimeMillis = System.currentTimeMillis()
        return objectProvider.createShortcut(
            ItemEntry(
                0,
                packageName,
                className,
                userId,
                currentTimeMillis,
                id,
                label,
                sortKey,
                100,
                span,
                flags
            )
        )
    }
}
