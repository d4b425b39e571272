package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent

/** What an e-mail dialog hands on besides the e-mail it keeps; no caller hands one yet. */
interface EmailRequest

/** The drawable [id] of this context's theme. */
fun Context.drawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * The e-mail dialog's Submit: an empty or malformed e-mail (not of the form name@domain) is refused
 * (the input shows why and the dialog stays); a valid one is kept in [emailRef] and the dialog closes.
 */
class EmailSubmitListener(
    private val emailRef: Ref.ObjectRef<String?>,
    @Suppress("unused") private val accountController: AccountController,
    @Suppress("unused") private val currentEmail: String?,
    @Suppress("unused") private val callback: EmailRequest?,
) : (SimpleSheetDialog, TextInputLayout, EditText) -> Boolean {
    override fun invoke(dialog: SimpleSheetDialog, layout: TextInputLayout, input: EditText): Boolean {
        val email = input.text.toString().trim()
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            layout.error = input.context.getString(R.string.account_invalid_email)
            return true
        }
        emailRef.element = email
        dialog.dismiss()
        return true
    }
}

/** The sign-in's loading dialog closed: the sign-in goes on, its result shows in its own dialog. */
class SignInDismissListener(@Suppress("unused") completion: Continuation<*>?) :
    Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? = Unit
}

/** The sign-in success dialog's button: [account] becomes the current account (AccountStateUpdater). */
class SuccessClickListener(
    private val account: Account,
    @Suppress("unused") private val linkedAccount: Account?,
    @Suppress("unused") completion: Continuation<*>?,
) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? =
        suspend {
            AccountStateUpdater(KoinJavaComponent.get<LoginSettings>(LoginSettings::class.java), account).update()
        }.startCoroutineUninterceptedOrReturn(completion)
}

/** A question and its explanation: the text [title] becomes the dialog's title, the text [message] is given back as its message. */
fun DialogActions.buildMessage(title: Int, message: Int): CharSequence {
    setTitle(getText(title))
    return getText(message)
}

/** The dialog's secondary (Cancel) button running [action]; none when [action] is null. */
fun DialogActions.setSecondaryAction(action: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>?) {
    if (action != null) setOnViewReady(action)
}

/** The signed-in account dialog's Sign out: signs the account out through [accountController] (which asks first). */
class SignOutClickListener(
    private val accountController: AccountController,
    @Suppress("unused") completion: Continuation<*>?,
) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? =
        suspend { accountController.signOut() }.startCoroutineUninterceptedOrReturn(completion)
}
