package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The pro offer that a settings row shows: the billing manager's purchase button for [source]. */
object ProOffers : KoinComponent {
    @JvmStatic
    fun forSource(isEnabled: Boolean, source: PurchaseSource): BillingManager.ProOffer =
        get<BillingManager>().getPurchaseButton(isEnabled, source).let {
            BillingManager.ProOffer(it.primaryText, it.secondaryText, it.onClick)
        }
}
