package app

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.launcher.WidgetPreviewLoader
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.shortcut.AddItemActivity
import kotlinx.coroutines.launch

/**
 * Fills the widget preview (R.layout.dialog_content_widget_preview) of AddItemActivity's dialog with
 * the label and the preview of the widget that [activity]'s pin request offers: WidgetPreviewLoader
 * draws the preview views the request brings, else takes the provider's preview image or icon.
 */
class WidgetPreviewBuilder(private val activity: AddItemActivity) : Function2<SimpleSheetDialog, View, Unit> {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val info = activity.pinItemRequest.getAppWidgetProviderInfo(activity) ?: return
        activity.lifecycleScope.launch {
            WidgetPreviewLoader(view.findViewById(R.id.icon)!!, view.findViewById(R.id.label)!!, activity, info)()
        }
    }
}
