package app.launcher

import com.android.billingclient.api.ProductDetails
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import kotlinx.coroutines.delay
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The pro offers that PurchaseOffersLoader loads into [purchaseOffers]: from the store
 * ([billingRepository]), or from the backend ([server]) when purchases are made outside the store.
 * A store offer is bought through [PurchaseFlow]; an external one through [externalPurchase] (the
 * backend's checkout). Listeners hear of each load's end ([notifyChanged]).
 */
class PurchaseManager(
    val billingRepository: ProductFetcher,
    val tokenProductMetadata: TokenProductMetadata,
    val server: PurchaseServer,
    private val connectivity: ConnectivityMonitor,
    private val host: SheetHost,
    private val externalPurchases: Boolean,
    private val externalPurchase: (ProLicenseType) -> Unit,
) {
    var purchaseOffers: OfferPair<ProductEntry?>? = null

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun notifyChanged() = listeners.forEach { it() }

    fun usesExternalPurchases(): Boolean = externalPurchases

    suspend fun <T> retry(block: suspend (attempt: Int) -> T): T? = Retry.retry(block = block)

    suspend fun <T> retryIf(shouldRetry: suspend (Exception) -> Boolean, block: suspend (attempt: Int) -> T): Result<T> =
        Retry.retryIf(predicate = shouldRetry, block = block)

    /** Returns once the device is online ([ConnectivityMonitor]), checking every second. */
    suspend fun awaitConnectivity() {
        while (!connectivity.isOnline()) delay(1000)
    }

    fun openPurchaseDialogAsync(product: ProductDetails, offerToken: String) = PurchaseFlow(host, product, offerToken).start()

    fun openExternalPurchaseAsync(licenseType: ProLicenseType) = externalPurchase(licenseType)
}
