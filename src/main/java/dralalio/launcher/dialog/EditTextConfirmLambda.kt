/*
 * Confirms a sheet dialog's text field. Invoke builds a fresh copy bound to the dialog and runs
 * it; the copy finds the TextInputLayout and its EditText in the content view, passes them to
 * confirm and hides the dialog unless confirm returns false. It never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package dralalio.launcher.dialog

import android.widget.EditText
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class EditTextConfirmLambda(
    val confirm: ((SimpleSheetDialog, TextInputLayout, EditText) -> Boolean)?,
    continuation: Continuation<in EditTextConfirmLambda>?
) : SuspendLambda(3, continuation as Continuation<Any?>?), Function3<Any, Any, Any, Any?> {
    lateinit var dialog: SimpleSheetDialog

    /**
     * The second argument is ignored; only the dialog and the continuation are kept.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        return EditTextConfirmLambda(confirm, p3 as Continuation<Any?>).also {
            it.dialog = p1 as SimpleSheetDialog
        }.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        p1.throwOnFailure()

        dialog.run {
            // requireNotNull throws if no content view is set, and !! throws if either id is
            // missing.
            val editTextLayout =
                requireNotNull(contentView).findViewById<TextInputLayout>(R.id.text_input_layout)!!
            val editText = editTextLayout.findViewById<EditText>(R.id.text_input)!!
            // Without a confirm callback the dialog is always closed
            if (confirm?.invoke(this, editTextLayout, editText) != false) {
                hideDialog()
            }
        }
        return Unit
    }
}
