package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.ui.BaseLauncherActivity

/** Builds the dialog that tells the user which pro plan they have and what they bought. */
class SubscriptionDialog {
    /**
     * Sets [builder] up for the plan of [type]; the message names the plan and lists the products
     * of [purchases], if any.
     */
    fun build(
        builder: DialogActions,
        type: ProPurchaseManager.SubscriptionType,
        purchases: List<PurchaseStatus.OwnedPurchase>,
        activity: BaseLauncherActivity
    ) {
        builder.setTitle(activity.getText(R.string.subscription_dialog_title))
        val plan = activity.getString(
            when (type) {
                ProPurchaseManager.SubscriptionType.NONE -> R.string.subscription_type_none
                ProPurchaseManager.SubscriptionType.SUB_MONTHLY -> R.string.subscription_type_monthly
                ProPurchaseManager.SubscriptionType.SUB_YEARLY -> R.string.subscription_type_yearly
                ProPurchaseManager.SubscriptionType.SUB_DEFAULT -> R.string.subscription_type_default
                ProPurchaseManager.SubscriptionType.EXTERNAL -> R.string.subscription_type_external
            }
        )
        val message = if (purchases.isEmpty()) {
            plan
        } else {
            activity.getString(R.string.subscription_dialog_purchases, plan, purchases.joinToString { it.productId })
        }
        builder.setMessage(message, false, false)
    }
}
