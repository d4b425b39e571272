/*
 * Builds the dialog shown after the icon assistant has applied icons: a pen-tool icon binding, a
 * title pluralised by count, a message, an entry labelled with the button_great string and a
 * review-changes checkbox, tagged "ICON_PACK" and marked persistent.
 */
package app.launcher

import kotlin.jvm.functions.Function2
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addCheckboxDefault
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault

internal class AssistantIconsAppliedAction(private val controller: IconPackController,
                                           private val count: Int,
                                           private val host: HomeScreen): (DialogActions) -> Unit {
    override fun invoke(actions: DialogActions) {
        actions.setIconLoader(true, true, PenToolIconBinding(R.drawable.ic_pen_tool, controller, null))
        // count is passed twice, once to choose the plural form and once as the format argument,
        // so 3 gives the English "other" form filled with 3.
        actions.setTitle(actions.context.resources.getQuantityString(
            R.plurals.icon_assistant_icons_applied_title,
            count,
            count))
        actions.setMessageDefault(actions.getText(R.string.icon_assistant_icons_applied_message))
        actions.setTag("ICON_PACK")
        actions.addEditTextDefault(actions.getText(R.string.button_great))
        actions.addCheckboxDefault(actions.getText(R.string.review_changes), ReviewChangesClick(controller, host, null))
        actions.scope.persistent = true
    }
}
