package app.launcher

import android.text.SpannableStringBuilder
import dralalio.launcher.dialog.DialogActions

/** A permission dialog's message: the text of [messageRes], a line break, then the details of [detailsRes]. */
fun permissionMessage(dialog: DialogActions, messageRes: Int, detailsRes: Int): CharSequence {
    val message = SpannableStringBuilder(dialog.getText(messageRes))
    message.appendLineBreak()
    message.append(dialog.getText(detailsRes))
    return message
}
