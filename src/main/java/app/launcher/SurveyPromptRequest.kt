package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import java.util.concurrent.TimeUnit

/**
 * Fills the phone-overuse survey prompt: [text] as the title and the week's total phone use
 * ([usageMillis]) as the message.
 */
class SurveyPromptRequest(
    private val text: String,
    private val store: StatsStore,
    private val usageMillis: Long
) : (DialogActions) -> Unit {
    override fun invoke(dialog: DialogActions) {
        dialog.setTitle(text)
        val hours = TimeUnit.MILLISECONDS.toHours(usageMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(usageMillis) % 60
        dialog.setMessage(store.context.getString(R.string.survey_phone_overuse_usage, hours, minutes), false, false)
        DialogActions.Defaults.addEditTextDefault(dialog, dialog.getText(R.string.button_okay), null, false, false, false, null, 62)
    }
}
