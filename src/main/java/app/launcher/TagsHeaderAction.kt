package app.launcher

import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.setMessageDefault
import dralalio.launcher.util.Transformer

/**
 * Contains the dialog box/ body content for the "Tags" dialog
 * The Dialog Box Header is set to "Tags"
 */
class TagsHeaderAction(val text: StringBuilder) : Transformer {
    /**
     * Same body as TagsDialogAction; the message scrolls because the tag text can be arbitrarily
     * long.
     */
    override fun invoke(target: Any?): Any? {
        val action = target as DialogActions
        action.setTitle("Tags")
        action.setMessageDefault(text, requireScrolling = true)
        return Unit
    }
}
