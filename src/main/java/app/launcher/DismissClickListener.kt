package app.launcher

import android.view.View
import dralalio.launcher.dialog.SheetDialog

/** Click on the area around a sheet: hides the dialog when it may be cancelled. */
class DismissClickListener(private val dialog: SheetDialog<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.isCancelable()) {
            dialog.hideDialog()
        }
    }
}
