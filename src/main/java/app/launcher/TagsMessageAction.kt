package app.launcher

import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.setMessageDefault
import dralalio.launcher.util.Transformer

/**
 * Contains the dialog box/ body content for the "Tags" dialog
 * The Dialog Box Header is set to "Tags"
 */
class TagsMessageAction(val text: StringBuilder) : Transformer {
    /**
     * Same body as TagsDialogAction; the target must be DialogActions or the cast throws.
     */
    override fun invoke(target: Any?): Any? {
        val action = target as DialogActions
        action.setTitle("Tags")
        action.setMessageDefault(text, requireScrolling = true)
        return Unit
    }
}
