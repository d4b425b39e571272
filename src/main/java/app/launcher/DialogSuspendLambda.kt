package app.launcher

import android.content.Context

import dralalio.launcher.dialog.DialogActions

// The lambda's own context argument is ignored; the dialog's context is read when it runs.
internal fun PreferenceItem.showDialog(dialog: DialogActions): suspend (Context) -> Any? = {
    perform(dialog.context)
}
