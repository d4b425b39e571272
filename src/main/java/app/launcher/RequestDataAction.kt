package app.launcher

import android.view.View
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * "Request data" on the digital wellbeing sheet: asks the server for a takeout of the collected
 * usage data and opens the download link; a failed request shows the unknown-error toast.
 */
class RequestDataAction(private val controller: AnalyticsController) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = view.context
        controller.navigator.launch {
            try {
                val response = controller.context.requestTakeout()
                UrlOpener.open(context, response.link)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                CrashLogger.showUnknownErrorToast(context)
            }
        }
    }
}
