package app.launcher

import android.view.View
import dralalio.launcher.dialog.DialogSheet

/**
 * The clock item shown while a widget has taken the clock's place: the clock can't be switched
 * here, so a tap only closes the sheet.
 */
class ShowClockDisabledHandler(private val sheet: DialogSheet<*>) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.dismiss()
    }
}
