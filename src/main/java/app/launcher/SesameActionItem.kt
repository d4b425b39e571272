/*
 * Each instance takes a fresh id, of which only the low 24 bits are kept, and a key made of the
 * shortcut id and the action category, so every action under one shortcut gets its own key. The
 * icon and label come from the activity the shortcut names. Starting the item sends a copy of the
 * action's intent.
 */
package app.launcher

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * One action (call, SMS, email) of a Sesame shortcut as a launcher item, listed under the
 * shortcut; starting it starts the action's intent. Generated, not stored (type 6).
 */
class SesameActionItem(
        val shortcut: SesameShortcut,
        val action: ShortcutAction,
        payload: Payload,
        val iconLoader: IconCache
) : ItemInfo(
        PackageUser(SesameItem.componentOf(shortcut)?.packageName ?: "", -1L),
        RemovalEvent(IdGenerator.nextId().toInt() and 0xffffff, 6),
        SesameItem.labelOf(payload.context, shortcut),
        "${shortcut.id}:${action.category}",
        1,
        SuggestionBase.Default,
        0,
        payload
) {
    /**
     * Null when the shortcut names no activity or its name cannot be unflattened; loadIcon then
     * returns no icon.
     */
    override val componentName: ComponentName? = SesameItem.componentOf(shortcut)

    override fun loadIcon(context: Context): Drawable? {
        val component = componentName ?: return null
        return try {
            // When the activity's package is not installed, NameNotFoundException is caught and no
            // icon is shown.
            context.packageManager.getActivityIcon(component)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
        // The copy receives the new-task flag, so the action's own intent is not changed.
        val intent = Intent(action.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // A missing activity and a refused permission both end in the same not-available toast
            // instead of a crash.
            context.startActivity(intent, v)
        } catch (e: ActivityNotFoundException) {
            CrashLogger.showAppNotAvailableToast(context)
        } catch (e: SecurityException) {
            CrashLogger.showAppNotAvailableToast(context)
        }
    }
}
