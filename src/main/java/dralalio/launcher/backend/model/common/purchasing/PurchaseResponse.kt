package dralalio.launcher.backend.model.common.purchasing

import kotlinx.serialization.Serializable

/** The backend's answer to a PurchaseRequest: [result] is the address of the checkout page for the purchase. */
@Serializable
class PurchaseResponse(val result: String)
