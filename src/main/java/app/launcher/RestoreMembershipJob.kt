package app.launcher

import dralalio.launcher.dialog.DialogActions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The plan sheet's Restore membership link: the restore dialog ([RestoreMembershipAction]) and, on
 * its Continue, the billing manager's restore of the store's purchases (which tells whether any came back).
 */
class RestoreMembershipJob(
    private val sheet: PurchasePlanSheet,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = sheet.uiHost.dialogManager.getItemState(null, { dialog: DialogActions -> RestoreMembershipAction.invoke(dialog) })
        if (result == DialogResult.POSITIVE) sheet.purchaseUiManager.restorePurchases()
    }
}
