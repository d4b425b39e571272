package app.launcher

import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.setMessageDefault
import dralalio.launcher.util.Transformer

/**
 * Contains the dialog box/ body content for the "Tags" dialog
 * The Dialog Box Header is set to "Tags"
 */
class TagsDialogAction(val text: StringBuilder) : Transformer {
    /**
     * The builder is read when the dialog is built, so later changes to text before then are
     * shown; scrolling handles long tag lists.
     */
    override fun invoke(target: Any?): Any? {
        val action = target as DialogActions
        action.setTitle("Tags")
        action.setMessageDefault(text, requireScrolling = true)
        return Unit
    }
}
