package app.launcher

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * The signed-in account's controller: sign-in with an e-mail (the e-mail dialog, the backend's
 * verify-email and auth calls, the success dialog) and the refresh of the account's state from the
 * backend. The purchase transfer ([TransferBinding]) and the purchase plan sheet hold it too.
 */
class AccountController(
    @JvmField val context: Context,
    @JvmField val loginSettings: LoginSettings,
    private val dialogs: ItemPickerActions,
) {
    /** Asks for an e-mail and signs in with it (AccessDeniedActivity's Sign in). */
    suspend fun signIn() {
        val account = loginSettings.currentAccount()
        emailChangeCoroutine(account, account?.email)
    }

    /**
     * Signs the current account out once the user confirms ([SignOutConfirmAction]); the user is not
     * asked to sign in again ([ReloginFlagSaver]).
     */
    suspend fun signOut() {
        if (loginSettings.currentAccount() == null) return
        val result = dialogs.getItemState(null, { dialog: DialogActions -> SignOutConfirmAction.invoke(dialog) })
        if (result == DialogResult.POSITIVE) {
            ReloginFlagSaver(loginSettings, false).save()
        }
    }

    /** The signed-in [account]'s dialog ([SignedInAccountAction]): its purchases, [manageUrl]'s link and Sign out. */
    suspend fun showAccount(account: Account, manageUrl: String?) {
        val dialog = SignedInAccountAction(account, manageUrl, this)
        dialogs.getItemState(null, { actions: DialogActions -> dialog.invoke(actions) })
    }

    /** Reads the current account's state from the backend and makes it the current state. */
    suspend fun refresh() {
        val account = loginSettings.currentAccount() ?: return
        val state = loginSettings.featureFlags.fetchAccount(account.uuid.toString(), loginSettings.storedValues.read())
        AccountStateUpdater(loginSettings, Account2.of(state)).update()
    }

    /** Shows the e-mail dialog ([EmailInputAction]) titled [title]; the e-mail submitted, or null when it was closed. */
    suspend fun askForEmail(title: String, currentEmail: String?): String? {
        val email = Ref.ObjectRef<String?>()
        val input = EmailInputAction(title, currentEmail, email, this, null)
        dialogs.getItemState(null, { dialog: DialogActions -> input.invoke(dialog) })
        return email.element
    }

    /**
     * Signs in with [newEmail]: the backend sends the verification mail ([SendVerifyEmailAction];
     * [finishSetup] lets it create the account) and answers the sign-in of this install for that
     * e-mail ([AuthResponseFetcher]); the success dialog's button makes the account current.
     * While the calls run the loading dialog shows; a failure shows the account error.
     */
    suspend fun saveEmail(newEmail: String, finishSetup: Boolean) {
        val loading = dialogs.observeItem(null, { dialog: DialogActions -> SignInStartAction.invoke(dialog) })
        val account = try {
            SendVerifyEmailAction(loginSettings, newEmail, listOf(Locale.getDefault()), finishSetup).invoke()
            val request = AuthRequest(newEmail, loginSettings.storedValues.read())
            Account2.of(AuthResponseFetcher(loginSettings, request).fetch().account)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } finally {
            dialogs.addItem(loading, false, null)
        }
        if (account == null) {
            dialogs.getItemState(null, { dialog: DialogActions ->
                dialog.setTitle(dialog.getText(R.string.account_error_title))
                dialog.setMessage(dialog.getText(R.string.error_unknown), false, false)
                dialog.addEditText(dialog.getText(R.string.button_okay), null, false, false, true, null)
            })
            return
        }
        val success = LoginSuccessAction(newEmail, account, null)
        dialogs.getItemState(null, { dialog: DialogActions -> success.invoke(dialog) })
    }

    /** Suspends until the account's overlay is hidden ([LoginSettings.update] with false, as OverlayAction does). */
    suspend fun awaitHidden() {
        loginSettings.overlayShown.first { !it }
    }
}
