package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import ninja.sesame.lib.bridge.v1.SesameShortcut

/**
 * A Sesame shortcut as a launcher item: it shows the activity the shortcut belongs to (its label
 * and icon) and starting it runs the shortcut through Sesame. [id] is the per-integration counter
 * SesameIntegration hands out; the item is generated, not stored (type 6, like PackageItemInfo).
 */
class SesameItem(
    val shortcut: SesameShortcut,
    id: Int,
    private val sesame: NougatSupport,
    payload: Payload,
    private val iconCache: IconCache
) : ItemInfo(
    PackageUser(componentOf(shortcut)?.packageName ?: "", -1L),
    RemovalEvent(id, 6),
    labelOf(payload.context, shortcut),
    shortcut.id ?: "",
    1,
    SuggestionBase.Default,
    0,
    payload
) {
    override val componentName: ComponentName? = componentOf(shortcut)

    override fun isShortcut(): Boolean = false

    override fun isDeepShortcut(): Boolean = false

    override fun loadIcon(context: Context): Drawable? {
        val component = componentName ?: return null
        val pm = context.packageManager
        return try {
            pm.getActivityIcon(component)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
        sesame.runShortcut(shortcut)
    }

    companion object {
        /** The activity of [shortcut], or null when it names none. */
        fun componentOf(shortcut: SesameShortcut): ComponentName? =
            shortcut.componentName?.let { ComponentName.unflattenFromString(it) }

        /** The label of the shortcut's activity; its package name when the activity is gone. */
        fun labelOf(context: Context, shortcut: SesameShortcut): String {
            val component = componentOf(shortcut) ?: return shortcut.id ?: ""
            val pm = context.packageManager
            return try {
                pm.getActivityInfo(component, 0).loadLabel(pm).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                component.packageName
            }
        }
    }
}
