/*
 * Shows a restricted-settings dialog and turns the user's answer into a Boolean. The builder
 * lambda adds a title with a lock icon, a message, an entry that opens the article through
 * ReadArticleAction, and a checkbox confirming the article was read. confirmRestricted returns
 * true only when the result from getItemState equals DialogResult.NEGATIVE; any other result gives
 * false.
 */
package app.launcher

import kotlin.coroutines.Continuation
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions

object RestrictedSettingsCheck {
    suspend fun confirmRestricted(actions: ItemPickerActions): Boolean {
        val accepted = actions.getItemState(null) { it: DialogActions ->
            it.setTitle(it.getText(dralalio.launcher.R.string.restricted_settings_title))
            it.setButtonStyle(dralalio.launcher.R.drawable.ic_lock_24dp, true, false)
            DialogActions.Defaults.setMessageDefault(
                it,
                it.getText(dralalio.launcher.R.string.restricted_settings_message),
                false,
                false,
                6
            )
            DialogActions.Defaults.addEditTextDefault(
                it,
                it.getText(dralalio.launcher.R.string.read_article),
                null,
                false,
                false,
                false,
                ReadArticleAction(null),
                30
            )
            DialogActions.Defaults.addCheckboxDefault(
                it,
                it.getText(dralalio.launcher.R.string.i_read_the_article),
                null,
                6
            )
        }

        return accepted == DialogResult.NEGATIVE
    }
}
