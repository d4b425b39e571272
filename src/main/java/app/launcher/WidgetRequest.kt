package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.UserHandle
import common.ComponentKey
import java.util.concurrent.atomic.AtomicInteger

/**
 * A widget placed by the launcher, identified by the id its AppWidgetHost allocated and made from
 * its stored [entry]. Two requests for the same stored widget are equal; each instance has its own
 * [revision], so a request reloaded after a change is told apart from the one it replaces.
 */
open class WidgetRequest(val entry: ItemEntry, val user: UserHandle) {
    @JvmField
    val appWidgetId: Int = entry.appWidgetId

    /** Type 1 marks a widget among the launcher's stored items. */
    val itemId: RemovalEvent
        get() = RemovalEvent(entry.id, 1)

    val revision: Int = revisions.getAndIncrement()

    val component: ComponentKey = ComponentKey(ComponentName(entry.packageName, entry.className), user)

    val restoreStatus: Int
        get() = entry.restoreStatus

    /** The provider info the widget's view was last bound with; null until a view is made. */
    var providerInfo: AppWidgetProviderInfo? = null
        private set

    /** True when every bit of [flag] is set in the restore status. */
    fun hasFlag(flag: Int): Boolean = (restoreStatus and flag) == flag

    fun applyProviderInfo(info: AppWidgetProviderInfo) {
        providerInfo = info
    }

    /** A copy of the stored entry, to edit and store again. */
    fun toEntry(): ItemEntry = entry.copy().also {
        it.minWidth = entry.minWidth
        it.minHeight = entry.minHeight
        it.maxWidth = entry.maxWidth
        it.maxHeight = entry.maxHeight
    }

    override fun equals(other: Any?): Boolean = other is WidgetRequest && other.itemId == itemId

    override fun hashCode(): Int = itemId.hashCode()

    override fun toString(): String = "WidgetRequest(id=${entry.id}, appWidgetId=$appWidgetId, $component)"

    companion object {
        private val revisions = AtomicInteger()

        /** The provider's height in pixels (AppWidgetProviderInfo reports its sizes in pixels). */
        @JvmStatic
        fun size(info: AppWidgetProviderInfo, @Suppress("UNUSED_PARAMETER") dimensions: android.util.DisplayMetrics): Float =
            info.minHeight.toFloat()
    }
}
