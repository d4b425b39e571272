package app.launcher

import android.widget.TextView
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Fades the text out, swaps it, fades it back in, then closes the dialog after a pause.
fun TextView.animate(
    dialog: SimpleSheetDialog,
    durationMs: Long,
    stats: StatsStore
): suspend CoroutineScope.() -> Unit {
    // The receiver is captured here because inside the returned lambda, this refers to the
    // CoroutineScope.
    val view = this
    return {
        ViewAnimations.fadeOut(view).awaitEnd()
        view.text = formatText(dialog.label, durationMs)
        ViewAnimations.fadeIn(view).awaitEnd()
        // The new text stays visible for two seconds before completion is reported and the dialog
        // hides.
        delay(2000L)
        stats.listener.completed()
        dialog.hideDialog()
    }
}
