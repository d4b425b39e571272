/*
 * Requests a data takeout through the controller and swaps the progress dialog for a result
 * dialog. On success the dialog offers to open the returned link in a browser. A
 * TakeoutRequestException is mapped by its status position to a clock-settings prompt, a
 * nothing-processed notice, or a reported unknown error. Serialization failures are reported and
 * shown as an unknown error. Connection failures go to the controller's error listener with the
 * request-data label instead of a dialog. Every handled path hides the progress dialog before
 * anything else is shown.
 */
package app.launcher

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.backend.model.common.TakeoutRequestOkResponse
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.util.ServerConnectionException
import kotlinx.serialization.SerializationException

internal suspend fun TakeoutRequestCoroutine(
    api: UsageAnalyticsController,
    progressDialog: SimpleSheetDialog,
    view: View,
) {
    try {
        // Suspends until the request finishes; the result is cast to the success type because the
        // link it carries is read later inside the click callback.
        val response = api.requestTakeout() as TakeoutRequestOkResponse

        progressDialog.hideDialog()
        api.dialogs.showSelectionDialog {
            setMessage(TextHelper.joinStrings(this, R.string.analytics_request_data_successful_title, R.string.analytics_request_data_successful_summary))
            addEditText(this.text(R.string.button_open_link)) {
                // The success link is parsed into a URI and opened with a VIEW intent, started
                // from the clicked view's context.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(response.link))
                it.context.startActivity(browserIntent)
            }
            setPermanentDialog(null)
        }
    } catch (e: UsageAnalyticsController.TakeoutRequestException) {
        progressDialog.hideDialog()
        api.dialogs.showSelectionDialog {
            setTitle(text(R.string.analytics_request_data))

            // Status positions: 4 = server clock not in sync, 5 = nothing to process
            when (e.response.status.ordinal) {
                // Branching uses the status enum's ordinal rather than its constants, so
                // reordering that enum changes which message appears; a status at position 4, for
                // example, opens the date settings screen.
                4 -> {
                    setMessage(text(R.string.analytics_request_clock_not_in_sync))
                    addEditText(text(R.string.analytics_request_open_clock_settings)) {
                        it.context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                    }
                    setPermanentDialog(null)
                }
                5 -> {
                    setMessage(text(R.string.analytics_request_data_nothing_processed))
                    addEditText(text(R.string.button_okay))
                }
                else -> {
                    // Only statuses outside the two known positions are reported before the
                    // generic error text is shown.
                    ErrorMailer.reportException(e)
                    setMessage(text(R.string.error_unknown))
                    addEditText(text(R.string.button_okay))
                }
            }
        }
    } catch (e: SerializationException) {
        // A response body that cannot be decoded is reported first, then shown as the request-data
        // label joined with the unknown-error text.
        ErrorMailer.reportException(e)

        progressDialog.hideDialog()
        api.dialogs.showSelectionDialog {
            setMessage(TextHelper.joinStrings(this, R.string.analytics_request_data, R.string.error_unknown))
            addEditText(this.text(R.string.button_okay))
        }
    } catch (e: ServerConnectionException) {
        progressDialog.hideDialog()
        // No dialog is built here; the listeners receive the exception together with the
        // request-data label, resolved through the progress dialog's activity.
        api.listeners.onError(e, progressDialog.activity.getString(R.string.analytics_request_data))
        ErrorMailer.reportException(e)
    }
}
