package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.R
import java.text.DateFormat
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The special pro offer of [ProPurchaseManager] (its promotion card, purchase button and the
 * purchase screen's tile): the offer that [PurchaseOfferProvider] finds now, with its end date
 * written by [formatter] (or, for a price change, its notice). The provider reads the clock and drops a failed product query itself.
 */
class SpecialOfferLoader(
    private val manager: ProPurchaseManager,
    config: FeatureFlags,
    storage: SharedPreferences,
    repository: PurchaseStatus,
    private val formatter: DateFormat,
    timeSource: () -> Long,
    logger: ErrorHandler,
) : KoinComponent {
    private val provider = PurchaseOfferProvider(manager, manager.context, storage, config, manager.licenseManager,
        get<PurchaseRepository>(), manager.productFetcher)

    suspend fun load(): PurchaseOffer2? {
        val offer = provider.getPurchaseOffer() ?: return null
        val context = offer.context
        return PurchaseOffer2(
            context,
            context.getText(R.string.purchase_special_offer),
            if (offer.notice != 0) context.getText(offer.notice)
            else context.getString(R.string.purchase_special_offer_ends, formatter.format(Date(offer.expirationDate))),
            offer.titleText,
            R.drawable.ic_niagara_outlined_with_spark,
            offer.expirationDate,
            offer.isEligibleFor
        )
    }
}
