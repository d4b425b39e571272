package app.launcher

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/** Button of the "usageid" dialog: copies [text] to the clipboard. */
open class CopyClickListener(
    private val text: String,
    completion: Continuation<*>?
) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        view.context.getSystemService(ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText("UsageId", text))
        return Unit
    }
}

/** The copy dialog's Copy button: copies [text] to the clipboard. */
class CopyTextAction(text: CharSequence, completion: Continuation<*>?) : CopyClickListener(text.toString(), completion)
