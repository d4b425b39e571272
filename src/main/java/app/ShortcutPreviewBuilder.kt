package app

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * Fills the shortcut preview (R.layout.dialog_content_shortcut_preview) of AddItemActivity's dialog
 * with the label of the shortcut that [activity]'s pin request offers and the icon it will have
 * (its app's, as a stored shortcut without an icon of its own is drawn).
 */
class ShortcutPreviewBuilder(private val activity: Activity) : Function2<SimpleSheetDialog, View, Unit> {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val info = PinRequestParser.parse(activity.intent)?.shortcutInfo ?: return
        view.findViewById<TextView>(R.id.label)!!.text = info.shortLabel
        val icon = try {
            activity.packageManager.getApplicationIcon(info.`package`)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        view.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(icon)
    }
}
