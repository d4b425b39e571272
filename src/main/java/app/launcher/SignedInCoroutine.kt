package app.launcher

import dralalio.launcher.util.ServerConnectionException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The plan sheet's "Signed in as" link: the signed-in [account]'s dialog (AccountController.showAccount) with the
 * address where the backend lets it manage its purchase (none when the backend can't be reached).
 */
class SignedInCoroutine(
    private val sheet: PurchasePlanSheet,
    private val account: Account,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manageUrl = try {
            KoinJavaComponent.get<ProPurchaseManager>(ProPurchaseManager::class.java).purchaseApi.getManagePurchaseUrl(account)
        } catch (e: ServerConnectionException) {
            null
        }
        sheet.dialogCreator.showAccount(account, manageUrl)
    }
}
