package dralalio.launcher.util

import com.android.billingclient.api.BillingResult

/**
 * A billing call failed; [billingResult] is the store's answer, or null when the call could not be
 * made at all (no billing service).
 */
class BrException(val billingResult: BillingResult?) :
    Exception(billingResult?.toString() ?: "Billing service unavailable") {

    /**
     * Whether the call failed for want of a connection to the billing service (timed out,
     * disconnected or unavailable), so it may succeed once connectivity returns.
     */
    val isConnectionError: Boolean
        get() = billingResult?.responseCode.let { it == null || it == -3 || it == -1 || it == 2 }
}
