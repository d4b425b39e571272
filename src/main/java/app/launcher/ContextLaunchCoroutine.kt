package app.launcher

import android.content.Context
import dralalio.launcher.dialog.DialogActions

// The Context passed to the block is ignored; the dialog's own context is used instead.
fun LaunchItem.apply(dialog: DialogActions): suspend (Context) -> Any? = {
    val context = dialog.context
    applyAsync(context)
}
