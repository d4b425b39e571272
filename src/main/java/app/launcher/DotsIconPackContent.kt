package app.launcher

import android.view.View
import android.widget.ImageView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * Content of the dots icon pack dialog (R.layout.dialog_content_dots_icon_pack): shows the dots
 * icon as the preview of the pack.
 */
class DotsIconPackContent(private val settings: IconPackSettings) : Function2<SimpleSheetDialog, View, Unit> {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        view.findViewById<ImageView>(R.id.icon)!!.setImageResource(R.drawable.ic_dots_icon_pack)
    }
}
