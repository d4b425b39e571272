package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * Fills the shortcut preview (R.layout.dialog_content_shortcut_preview) of the apply-icon-pack
 * dialog with the pack's title and [icon].
 */
class ShortcutPreviewBuilder(
    private val pack: IconPackInfo,
    private val icon: Drawable?,
) : Function2<SimpleSheetDialog, View, Unit> {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        view.findViewById<TextView>(R.id.label)!!.text = pack.title
        view.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(icon)
    }
}
