package app.launcher

import android.view.View

/** A plan's price button: buys the plan's offer (PurchaseFlow: the store's flow, the failed screen without a purchase). */
class PriceClickListener(private val comparison: PriceComparison) : View.OnClickListener {
    override fun onClick(view: View) {
        val price = comparison.price
        PurchaseFlow(view.context as SheetHost, price.product, price.offerToken).start()
    }
}
