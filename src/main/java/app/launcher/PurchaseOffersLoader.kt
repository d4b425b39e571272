/*
 * Loads the purchase offers for the given product ids and publishes them on the PurchaseManager.
 * Without external purchases, it queries Play billing product details, maps each to a UI entry,
 * and folds them into an offer pair using the metadata's monthly and yearly prices. With external
 * purchases, it fetches offers from the server and builds yearly and lifetime entries that open
 * the external purchase flow. The result goes into purchaseOffers, and listeners are notified
 * afterwards.
 */
package app.launcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.util.BrException
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.ServerUnreachableException

@Composable
internal fun PurchaseManager.PurchaseOffersLoader(
    productIds: List<String>
) {
    // Keyed on productIds, so a new list cancels the running load and starts it again.
    LaunchedEffect(productIds) {
        // Offers come from Play billing, or from the server when purchases are made externally
        val offersPair = if (!usesExternalPurchases()) {
            retry(
                block = {
                    val offers = try {
                        billingRepository.queryProductDetails(productIds)
                    } catch (e: BrException) {
                        // Offline failures wait for connectivity before rethrowing, so the next
                        // retry attempt runs once the network is back.
                        if (e.isConnectionError) {
                            awaitConnectivity()
                        }
                        throw e
                    }
                    val productsUi = offers.mapValues {
                        // Each product is mapped with the current token metadata, and its purchase
                        // action opens the billing dialog.
                        ProductMapper.mapProductDetails(
                            product = it.value,
                            productMetadata = tokenProductMetadata.metadata(),
                            onPurchase = ::openPurchaseDialogAsync,
                        )
                    }

                    ProductMapper.toOfferPair(
                        productMap = productsUi,
                        monthlyPrice = tokenProductMetadata.monthlyPrice(),
                        yearlyPrice = tokenProductMetadata.yearlyPrice(),
                    )
                },
            )
        } else {
            // Only a ServerConnectionException can be retried; any other exception is rethrown. An
            // unreachable server waits for connectivity and retries, while other connection errors
            // return false and are not retried.
            val result = retryIf(
                shouldRetry = { e: Exception ->
                    if (e !is ServerConnectionException)
                        throw e

                    if (e is ServerUnreachableException) {
                        awaitConnectivity()
                    }

                    (e is ServerUnreachableException)
                }
            ) {
                server.fetchPurchaseOffers()
            }.getOrNull()

            // A failed fetch becomes null through getOrNull, which later leaves purchaseOffers
            // null.
            if (result != null) {
                val onPurchase = ::openExternalPurchaseAsync
                // Monthly is always null here. Yearly and lifetime are each null when the server
                // map has no entry for that license type.
                OfferPair(
                    monthly = null,
                    yearly = result[ProLicenseType.YEARLY]?.let { offer ->
                        val trialOffer = offer.freeTrial
                        // The discounted entry reuses the base offer's free trial and is null when
                        // the server sends no discounted price.
                        ProductEntry(
                            base = ProductMapper.mapPriceEntry(
                                offer = offer.price,
                                trialOffer = trialOffer,
                                licenseType = ProLicenseType.YEARLY,
                                onPurchase = onPurchase,
                            ),
                            discount = offer.discountedPrice?.let { discount ->
                                ProductMapper.mapPriceEntry(
                                    offer = discount,
                                    trialOffer = trialOffer,
                                    licenseType = ProLicenseType.YEARLY,
                                    onPurchase = onPurchase,
                                )
                            },
                        )
                    },
                    lifetime = result[ProLicenseType.LIFETIME]?.let { offer ->
                        val trialOffer = offer.freeTrial
                        ProductEntry(
                            base = ProductMapper.mapPriceEntry(
                                offer = offer.price,
                                trialOffer = trialOffer,
                                licenseType = ProLicenseType.LIFETIME,
                                onPurchase = onPurchase,
                            ),
                            discount = offer.discountedPrice?.let { discount ->
                                ProductMapper.mapPriceEntry(
                                    offer = discount,
                                    trialOffer = trialOffer,
                                    licenseType = ProLicenseType.LIFETIME,
                                    onPurchase = onPurchase,
                                )
                            },
                        )
                    },
                )
            } else {
                null
            }
        }

        // A pair with all three tiers null is stored as null. For example, a server map with
        // neither YEARLY nor LIFETIME gives null offers.
        purchaseOffers = offersPair
            ?.takeIf { it.monthly != null || it.yearly != null || it.lifetime != null }
        // Runs after the assignment, so observers read the new value.
        notifyChanged()
    }
}
