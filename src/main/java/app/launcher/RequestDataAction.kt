package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * "Request my data" on the digital wellbeing sheet: a progress sheet shows while
 * [TakeoutRequestCoroutine] asks the server for a takeout of the collected usage data; it then
 * shows the download link, or why there is none.
 */
class RequestDataAction(private val controller: AnalyticsController) : (View) -> Unit {
    override fun invoke(view: View) {
        val api = controller.context
        val request: suspend (SimpleSheetDialog, View) -> Unit = { progress, content -> TakeoutRequestCoroutine(api, progress, content) }
        controller.itemPicker.observeItem(null, { dialog: DialogActions ->
            dialog.setTitle(dialog.getText(R.string.analytics_request_data))
            dialog.setOnDismissListener(request as (SimpleSheetDialog, View, Continuation<Unit>) -> Any?)
        })
    }
}
