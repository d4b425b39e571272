package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * A built-in quick action as a launcher item (item type 6, not stored): starting it runs quick
 * action [id] through ClickEvent.onQuickAction. It shows the Google app's icon for the Google
 * search actions (4 and 6) and the launcher's own icon for the others.
 */
class QuickActionItem(id: Int, label: String, payload: Payload) : FolderItem(
    PackageUser(if (id == 4 || id == 6) GOOGLE_PACKAGE else payload.context.packageName, -1L),
    id,
    label,
    "quick_action_$id",
    payload
) {
    override fun loadIcon(context: Context): Drawable? {
        val pm = context.packageManager
        return try {
            pm.getApplicationIcon(itemKey.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            context.applicationInfo.loadIcon(pm)
        }
    }

    companion object {
        const val GOOGLE_PACKAGE = "com.google.android.googlequicksearchbox"
    }
}
