package dralalio.launcher.backend.model.common.purchasing

/**
 * The backend's offer of one ProLicenseType (BillingRepository.getPurchaseOffers). The files in the build name
 * only the type; the offers' loader (PurchaseOffersLoader, not in the build) reads its prices.
 */
class PurchaseOffer
