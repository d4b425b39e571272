package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.util.BrException
import dralalio.launcher.util.PvException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Buying [offerToken] of [productDetails] (a plan's buy button): [start] opens the store's purchase flow
 * (ProductFetcher.launchBillingFlow) and waits for the store's answer (the billing client's listener,
 * PurchaseRepository); a flow that ends without a purchase, or can't be opened, shows PurchaseFailedScreen over
 * [host], whose retry starts this purchase again.
 */
class PurchaseFlow(
    private val host: SheetHost,
    private val productDetails: ProductDetails,
    private val offerToken: String,
) {
    /** Where a purchase ended: [result]. */
    class PurchaseState(@JvmField val result: Result)

    /** A purchase's outcome: [error] when it failed, else null. */
    class Result(@JvmField val error: PvException?)

    private val productFetcher: ProductFetcher = KoinJavaComponent.get(ProductFetcher::class.java)
    private val purchases: PurchaseRepository = KoinJavaComponent.get(PurchaseRepository::class.java)

    /** The failed screen of the last attempt, which a new attempt takes away. */
    private var failedScreen: PurchaseFailedScreen? = null

    fun start() {
        failedScreen?.dismiss()
        failedScreen = null
        val activity = host.getActivity()
        ErrorReporter.getScope(activity).launch {
            val state = purchase()
            if (state.result.error != null) {
                val screen = PurchaseFailedScreen(
                    host, state, PurchaseRemoteConfig(KoinJavaComponent.get(FeatureFlags::class.java)),
                    object : Navigator {
                        override val destination = activity
                    },
                    KoinJavaComponent.get(Analytics::class.java), KoinJavaComponent.get(LoginSettings::class.java),
                )
                screen.purchaseHelper = this@PurchaseFlow
                failedScreen = screen
                screen.show()
                screen.showPurchaseFailed()
            }
        }
    }

    private suspend fun purchase(): PurchaseState {
        // The store's answer; null when the flow could not be opened for want of a billing service.
        val answer = CompletableDeferred<BillingResult?>()
        val listener: (BillingResult) -> Unit = { answer.complete(it) }
        purchases.addResultListener(listener)
        val result = try {
            try {
                productFetcher.launchBillingFlow(host.getActivity(), productDetails, offerToken, null)
            } catch (e: BrException) {
                answer.complete(e.billingResult)
            }
            answer.await()
        } finally {
            purchases.removeResultListener(listener)
        }
        if (result?.responseCode == BillingClient.BillingResponseCode.OK) return PurchaseState(Result(null))
        val message = result?.debugMessage ?: "Billing service unavailable"
        val code = result?.responseCode ?: BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        val details = PvException.Details("${productDetails.productId}: response $code, $message")
        return PurchaseState(Result(PvException(message, PvException.State.FLOW_LAUNCHED, PvException.UNKNOWN, details)))
    }
}
