package app.launcher

import kotlin.coroutines.Continuation
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault
import dralalio.launcher.dialog.setFooter
import dralalio.launcher.util.Transformer

/**
 * Displays the domain check records including the change open by default functionality
 * The Dialog Box Header is set to R.string.deep_links_check_title
 */
class DomainStatusDialogAction(val states: LinkedHashMap<String, String>) : Transformer {
    /**
     * Shows the map through its toString, in insertion order, for example {a.com=verified}.
     */
    override fun invoke(target: Any?): Any? {
        val action = target as DialogActions
        action.setTitle(action.getText(R.string.deep_links_check_title))
        action.setMessageDefault(text = "Verification status for domains: ${states}", requireScrolling = true)
        // The OK action opens the open-by-default settings; the footer is then cleared.
        action.addEditTextDefault(text = "Change open by default", onPressed = OpenDefaultSettingsLambda(null))
        action.setFooter(footer = null)
        return Unit
    }
}
