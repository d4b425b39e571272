package app.launcher

import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SimpleSheetDialog

/** Shows a dialog that [block] builds. */
fun ItemPickerActions.show(block: (DialogActions) -> Unit) {
    observeItem(null, block)
}

fun DialogActions.getString(resId: Int): String = context.getString(resId)

/** Sets the dialog's message, without links or selection; null leaves the dialog without one. */
fun DialogActions.setMessage(message: CharSequence?) {
    if (message != null) setMessage(message, false, false)
}

/**
 * Adds the pro purchase button of [billing] (its text, its subtitle when there is one, and its
 * click) for a feature the user came across; [isEnabled] says whether the feature is on.
 */
fun DialogActions.addPurchaseButton(billing: BillingManager, isEnabled: Boolean) {
    val button = billing.getPurchaseButton(isEnabled, PurchaseSource.FEATURE_PREVIEW)
    addButton(R.layout.dialog_content_purchase_button) { _: SimpleSheetDialog, view: View ->
        view.findViewById<TextView>(R.id.purchase_button_primary)?.text = button.primaryText
        val secondary = view.findViewById<TextView>(R.id.purchase_button_secondary)
        secondary?.text = button.secondaryText
        secondary?.visibility = if (button.secondaryText == null) View.GONE else View.VISIBLE
        view.setOnClickListener { button.onClick.invoke(it) }
    }
}
