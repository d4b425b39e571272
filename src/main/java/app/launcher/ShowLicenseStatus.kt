/*
 * Shows the license status when a usage-analytics token is available, and otherwise opens the
 * purchase-unavailable dialog.
 */
package app.launcher

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.dialog.PurchaseUnavailableDialogFragment

suspend fun LauncherActivity.showLicenseStatus(
    proLicenseType: ProLicenseType
) {
    // The nullable cast accepts an absent controller, and a missing controller or token leads to
    // the dialog.
    val usageReport = usageReportLazy.value as UsageAnalyticsController?
    val token = usageReport?.token
    if (usageReport == null || token == null) {
        PurchaseUnavailableDialogFragment.getSelectionDefault(
            purchaseLazy,
            ItemPickerCallback(this)
        )
    } else showAppStatuses(LicenseRequest(usageReport, token), proLicenseType)
}
