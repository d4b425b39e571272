package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.setMessageDefault
import dralalio.launcher.util.Transformer

/**
 * Contains the dialog box/ body content for the "Deep Links Check" dialog
 * The Dialog Box Header is set to R.string.deep_links_check_title
 * Content: a message that the user state is missing
 */
object DeepLinksCheckAction : Transformer {
    /**
     * Fixed fallback message shown in place of the domain report when there is no user state.
     */
    override fun invoke(target: Any?): Any? {
        val action = target as DialogActions
        action.setTitle(action.getText(R.string.deep_links_check_title))
        action.setMessageDefault(text = "UserState is null")
        return Unit
    }
}
