package app.launcher

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.util.VeException

/** The secret command handler under the name ShowLicenseStatus gives it: it holds usageReportLazy and purchaseLazy. */
typealias LauncherActivity = SecretCommandHandler

/** The token a licence request carries with the usage report: the install's analytics identity (as requestTakeout sends it). */
val UsageAnalyticsController.token: String?
    get() = UserIdentity(preferences).identity.toString()

/** Opens sheets on the secret command handler's dialog manager. */
class ItemPickerCallback(private val handler: SecretCommandHandler) {
    fun show(builder: (DialogSheet<Any>) -> Unit) {
        (handler.dialogLazy.value as ItemPickerActions).collectItems(builder)
    }
}

/**
 * Shows the status of the [licenseType] licence that [request] asks about: the account's access check
 * (PromptSettings.check, which the backend stand-in refuses) runs, and its outcome is shown; nothing is unlocked.
 */
suspend fun LauncherActivity.showAppStatuses(request: LicenseRequest, licenseType: ProLicenseType) {
    val status = try {
        object : PromptSettings {}.check()
        "active"
    } catch (e: VeException) {
        "not active (code ${e.code})"
    }
    ItemPickerCallback(this).show { sheet ->
        sheet.setTitle(licenseType.name)
        sheet.setMessage("${request.token}: $status", false)
    }
}
