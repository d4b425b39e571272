package app

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * Fills the widget preview (R.layout.dialog_content_widget_preview) of AddItemActivity's dialog with
 * the label and the preview image (else the icon) of the widget that [activity]'s pin request offers.
 */
class WidgetPreviewBuilder(private val activity: Activity) : Function2<SimpleSheetDialog, View, Unit> {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val info = PinRequestParser.parse(activity.intent)?.getAppWidgetProviderInfo(activity) ?: return
        view.findViewById<TextView>(R.id.label)!!.text = info.loadLabel(activity.packageManager)
        val density = activity.resources.displayMetrics.densityDpi
        view.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(
            info.loadPreviewImage(activity, density) ?: info.loadIcon(activity, density))
    }
}
