/*
 * Requests a manage-purchase URL for the given account and opens it from the dialog's host
 * context. A ServerConnectionException or a null URL is sent to the error reporter instead of
 * being thrown.
 */
package app.launcher

import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.util.ServerConnectionException

class ManagePurchaseTask(
    private val appState: ProPurchaseManager,
    private val request: Account2,
    private val callback: DialogSheet<Int>
) {

    suspend operator fun invoke() {
        val actualAppState =
            appState
        val url: String? = try {
            actualAppState.purchaseApi.getManagePurchaseUrl(request)
        } catch (e: ServerConnectionException) {
            actualAppState.errorReporter.report(e, null)
            // Returning here skips the URL launch after a failed request.
            return
        }
        if (url != null) {
            UrlLauncher.openUrl(callback.hostContext(), url)
        } else {
            // A missing URL is reported as a NullPointerException, with null as the second
            // argument, as in the connection-failure branch.
            actualAppState.errorReporter.report(
                NullPointerException("No manage purchase URL available"),
                null
            )
        }
    }
}
