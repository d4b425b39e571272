package dralalio.launcher.dialog

import app.launcher.IntegrationSwitch
import app.launcher.ItemPickerCallback
import app.launcher.PurchaseSource
import dralalio.launcher.R

/** The sheet shown when a licence status can't be asked (no usage report or token): says so and offers the store's purchase. */
object PurchaseUnavailableDialogFragment {
    @JvmStatic
    fun getSelectionDefault(purchase: Lazy<*>, callback: ItemPickerCallback) {
        callback.show { sheet ->
            sheet.setTitle(sheet.getString(R.string.purchase_unavailable_title))
            sheet.setMessage(sheet.getString(R.string.purchase_unavailable_message), false)
            sheet.setPrimaryButton(sheet.getString(R.string.purchase_unavailable_button), null) { view ->
                (purchase.value as IntegrationSwitch).launchPurchase(view, PurchaseSource.UNKNOWN)
            }
        }
    }
}
