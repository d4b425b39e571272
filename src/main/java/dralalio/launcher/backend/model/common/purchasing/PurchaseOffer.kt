package dralalio.launcher.backend.model.common.purchasing

import kotlinx.serialization.Serializable

/**
 * The backend's offer of one ProLicenseType (BillingRepository.getPurchaseOffers, PurchaseServer.fetchPurchaseOffers):
 * its [price] as shown, the [freeTrial] period it starts with (ISO 8601, as the store gives it) and, while a sale
 * runs, the [discountedPrice].
 */
@Serializable
class PurchaseOffer(
    val price: String,
    val freeTrial: String? = null,
    val discountedPrice: String? = null,
)
