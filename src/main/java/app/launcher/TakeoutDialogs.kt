package app.launcher

import android.view.View
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation
import org.koin.java.KoinJavaComponent

/** The dialog host that the usage report controller's dialogs show on (the app's one ItemPickerActions). */
val UsageAnalyticsController.dialogs: ItemPickerActions
    get() = KoinJavaComponent.get(ItemPickerActions::class.java)

/** Shows a dialog that [fill] fills. */
fun ItemPickerActions.showSelectionDialog(fill: DialogActions.() -> Unit) {
    observeItem(null, { dialog: DialogActions -> dialog.fill() })
}

fun DialogActions.text(id: Int): CharSequence = getText(id)

/** A button that closes the dialog, after [onClick] has its view. */
fun DialogActions.addEditText(text: CharSequence, onClick: ((View) -> Unit)? = null) {
    val press = { _: SimpleSheetDialog, view: View, _: Continuation<Unit> -> onClick?.invoke(view); Unit }
    addEditText(text, null, false, false, true, press)
}

/** The dialog stays until one of its buttons closes it. */
fun DialogActions.setPermanentDialog(@Suppress("UNUSED_PARAMETER") tag: String?) {
    scope.isCancelable = false
}

/** Reports a caught failure to the error reports. */
object ErrorMailer {
    fun reportException(e: Throwable) = ErrorReporter.report(e, null)
}
