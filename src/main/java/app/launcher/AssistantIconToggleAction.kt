/*
 * Fills a dialog for the assistant icon by setting its title, hiding its scope, and adding a
 * button whose content carries the current enabled flag.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions

/**
 * Builds the assistant icon dialog with the enable-setting content
 */
class AssistantIconToggleAction(val isEnabled: Boolean) : Transformer {
    override fun invoke(target: Any?): Any? {
        // Any other target type throws ClassCastException.
        val action = target as DialogActions
        action.setTitle(action.getText(R.string.icon_assistant))
        action.getScope().visible = false
        action.addButton(
            id = R.layout.dialog_content_enable_setting,
            content = EnableSettingContent(isEnabled = isEnabled)
        )
        return Unit
    }
}
