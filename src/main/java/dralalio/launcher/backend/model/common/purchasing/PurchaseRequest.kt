package dralalio.launcher.backend.model.common.purchasing

import kotlinx.serialization.Serializable

/** A checkout of [licenseType] asked of the backend (CheckoutPurchaseFlow). */
@Serializable
class PurchaseRequest(val licenseType: ProLicenseType)
