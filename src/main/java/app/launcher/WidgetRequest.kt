package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.content.pm.LauncherApps
import android.view.View
import common.ComponentKey
import java.util.concurrent.atomic.AtomicInteger

/**
 * A widget placed by the launcher (item type 1 of LauncherRepository), identified by the id its
 * AppWidgetHost allocated and made from its stored [entry]. Two requests for the same stored widget
 * are equal (ItemInfo's equality by itemId); each instance has its own [revision], so a request
 * reloaded after a change is told apart from the one it replaces.
 */
open class WidgetRequest(val entry: ItemEntry, payload: Payload) : ItemInfo(
    PackageUser(entry.packageName, entry.userId), RemovalEvent(entry.id, 1), entry.label,
    "widget:${entry.packageName}/${entry.className}", 1, SuggestionBase.Default, 0, payload
), WidgetInfo, WidgetItem {
    override val appWidgetId: Int = entry.appWidgetId

    /** The profile of the widget's provider (the entry's user serial number); the current one when that profile is gone. */
    val user: UserHandle = context.getSystemService(UserManager::class.java)
        ?.getUserForSerialNumber(entry.userId) ?: Process.myUserHandle()

    val revision: Int = revisions.getAndIncrement()

    override val component: ComponentKey = ComponentKey(ComponentName(entry.packageName, entry.className), user)

    val restoreStatus: Int
        get() = entry.restoreStatus

    /** The restore status bits and the add flags (128: added in place), as the options sheet reads them. */
    override val flags: Int
        get() = restoreStatus

    override fun isResizable(mode: Int): Boolean = hasFlag(mode)

    /** The widget's id, as the widget loader takes it. */
    override val widgetId: Int
        get() = appWidgetId

    /** A tile of the widget can be used while its provider's package is enabled. */
    val enabled: Boolean
        get() = isAppInfoAvailable()

    /** Makes [target] as wide as [view], the container it sits in; [animate] animates the change. */
    fun resize(view: View, target: TargetView, animate: Boolean) {
        target.setWidth(view.width, animate)
    }

    override fun isAppInfoAvailable(): Boolean =
        context.getSystemService(LauncherApps::class.java)?.isPackageEnabled(entry.packageName, user) == true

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

    /** Stored in the Widget table. */
    override fun isPersistable(): Boolean = true

    /** The provider's icon, once a view was bound with its provider info. */
    override fun loadIcon(context: Context): Drawable? =
        providerInfo?.loadIcon(context, context.resources.displayMetrics.densityDpi)

    /** A widget is not started as an item: its own view handles clicks. */
    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
    }

    override fun toString(): String = "WidgetRequest(id=${entry.id}, appWidgetId=$appWidgetId, $component)"

    companion object {
        private val revisions = AtomicInteger()

        /** The provider's height in pixels (AppWidgetProviderInfo reports its sizes in pixels). */
        @JvmStatic
        fun size(info: AppWidgetProviderInfo, @Suppress("UNUSED_PARAMETER") dimensions: android.util.DisplayMetrics): Float =
            info.minHeight.toFloat()
    }
}
