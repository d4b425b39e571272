/*
 * Connects a Play Billing client through a retry loop by turning the client's asynchronous setup
 * callback into a suspending wait. Each setup result flows through a buffered channel into
 * connect, and the final ready state is sent to analytics.
 */
package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import dralalio.launcher.util.BrException
import kotlinx.coroutines.channels.Channel

class BillingConnector(
    billingClient: BillingClient,
    private val analytics: Analytics,
) : BillingClientStateListener {

    companion object {
    }

    private val billingClient: BillingClient = billingClient

    /**
     * Unlimited capacity lets the callback hand off results with trySend without suspending or
     * dropping them.
     */
    private val connectionResultChannel = Channel<BillingResult>(Channel.UNLIMITED)

    override fun onBillingSetupFinished(result: BillingResult) {
        connectionResultChannel.trySend(result)
    }

    override fun onBillingServiceDisconnected() {
    }

    suspend fun connect(): Boolean? {
        // Null means the client was ready before any attempt, and no analytics event is logged in
        // that case.
        if (billingClient.isReady()) return null
        retryIf(6, 4000L) { attempt ->

            if (billingClient.isReady()) return@retryIf
            CrashReporter.log("Trying to start connection (attempt #$attempt)")
            billingClient.startConnection(this@BillingConnector)

            // Suspends until onBillingSetupFinished posts a result.
            val result = connectionResultChannel.receive()
            // Codes 0, -3, 3 and 5 let the attempt end normally. -1 and any unlisted code throw,
            // and unlisted codes are also reported first.
            when (result.responseCode) {
                -3 -> CrashReporter.recordError(ResultErrorFactory.create(result))
                3 -> CrashReporter.recordWarning(ResultErrorFactory.create(result))
                5 -> CrashReporter.recordError(ResultErrorFactory.create(result))
                -1 -> throw BrException(result)
                0 -> CrashReporter.log("onConnected")
                else -> {
                    val exception = BrException(result)
                    ErrorReporter.report(exception)
                    throw exception
                }
            }
        }

        // The outcome comes from the ready state after retrying, not from the last response code.
        val isConnected = billingClient.isReady()
        val eventName = if (isConnected) "billing_connection_successful" else "billing_connection_failed"
        analytics.logEvent(eventName)
        return isConnected
    }
}
