package dralalio.launcher.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/** Content of the highlighted-text dialog: an icon with a short text beside it. */
class HighlightedTextContent(
    val drawable: Drawable,
    val text: CharSequence,
) : (SimpleSheetDialog, View) -> Unit {

    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        view.findViewById<ImageView>(R.id.icon_image_view)!!.setImageDrawable(drawable)
        view.findViewById<TextView>(R.id.content_text_view)!!.text = text
    }
}
