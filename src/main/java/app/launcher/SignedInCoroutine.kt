package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The plan sheet's "Signed in as" link: offers to sign [account] out (AccountController.signOut,
 * which asks first), as the signed-in account's dialog does (SignedInAccountAction, not in the build).
 */
class SignedInCoroutine(
    private val sheet: PurchasePlanSheet,
    private val account: Account,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (account.email != null) sheet.dialogCreator.signOut()
    }
}
