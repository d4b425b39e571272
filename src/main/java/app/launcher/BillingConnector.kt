package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import dralalio.launcher.util.BrException
import kotlinx.coroutines.channels.Channel

class BillingConnector(
    billingClient: StoreClientImpl,
    private val analytics: Analytics,
) : ActionListener {

    companion object {
    }

    private val billingClient: StoreClient = billingClient

    /**
     * Unlimited capacity lets onAction call trySend without suspending or dropping a result, so
     * each attempt can receive exactly one outcome.
     */
    private val connectionResultChannel = Channel<StoreResult>(Channel.UNLIMITED)

    override fun onAction(result: StoreResult) {
        connectionResultChannel.trySend(result)
    }

    override fun onCancel() {
    }

    /**
     * Returns null when the client was already ready before any attempt, otherwise whether it
     * ended up ready after the retries.
     */
    suspend fun connect(): Boolean? {
        if (billingClient.isReady()) return null
        // Each attempt posts exactly one result to the channel before receiving it; a path that
        // posted nothing would leave receive suspended forever.
        retryIf(6, 4000L) { attempt ->

            if (billingClient.isReady()) return@retryIf
            CrashReporter.log("Trying to start connection (attempt #$attempt)")
            val listener = this@BillingConnector
            val delegate = billingClient as StoreClientImpl
            // Start setup for connection
            if (delegate.isReady()) {
                BillingLog.verbose(
                    "BillingClient",
                    "Service connection is valid. No need to re-initialize."
                )
                listener.onAction(StoreResults.ALREADY_READY)
            } else if (delegate.connectionState == 1) {
                val level = BillingLog.logLevel
                Log.isLoggable("BillingClient", Log.WARN)
                listener.onAction(StoreResults.CONNECTION_IN_PROGRESS)
            } else if (delegate.connectionState == 3) {
                val level = BillingLog.logLevel
                Log.isLoggable("BillingClient", Log.WARN)
                listener.onAction(StoreResults.CLIENT_CLOSED)
            } else {
                // Marked in progress before binding so a concurrent attempt takes the in-progress
                // branch instead of binding again.
                delegate.connectionState = 1
                val broadcastManager = delegate.broadcastManager
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiver = broadcastManager.receiver
                // The registered flag keeps a retry from registering the same receiver twice.
                if (!receiver.isRegistered) {
                    broadcastManager.context.registerReceiver(receiver.owner.receiver, filter)
                    receiver.isRegistered = true
                }
                BillingLog.verbose(
                    "BillingClient",
                    "Starting in-app billing setup."
                )
                // A fresh connection per attempt routes its callback to this listener, which is
                // how the bound case eventually reaches the channel.
                delegate.serviceConnection = StoreServiceConnection(delegate, listener)

                val serviceIntent =
                    Intent("com.android.vending.billing.InAppBillingService.BIND").apply {
                        setPackage("com.android.vending")
                    }

                // An empty match list means no billing service is installed; the state is reset to
                // 0 so a later attempt may start over.
                val intentServices = delegate.context.packageManager.queryIntentServices(serviceIntent, 0)
                if (intentServices == null || intentServices.isEmpty()) {
                    // Play Store services not available on this device
                    delegate.connectionState = 0
                    BillingLog.verbose(
                        "BillingClient",
                        "Billing service unavailable on device."
                    )
                    listener.onAction(StoreResults.SERVICE_UNAVAILABLE)
                } else {
                    val serviceInfo = intentServices[0].serviceInfo
                    if (serviceInfo == null) {
                        delegate.connectionState = 0
                        BillingLog.verbose(
                            "BillingClient",
                            "Billing service unavailable on device."
                        )
                        listener.onAction(StoreResults.SERVICE_UNAVAILABLE)
                    } else {
                        val packageName = serviceInfo.packageName
                        val className = serviceInfo.name
                        // Only a service from com.android.vending with a class name is bound, and
                        // binding needs both parts for the explicit component.
                        if ("com.android.vending" != packageName || className == null) {
                            Log.isLoggable("BillingClient", Log.WARN)
                            delegate.connectionState = 0
                            BillingLog.verbose(
                                "BillingClient",
                                "Billing service unavailable on device."
                            )
                            listener.onAction(StoreResults.SERVICE_UNAVAILABLE)
                        } else {
                            val explicitServiceIntent =
                                Intent(serviceIntent)
                            val component = ComponentName(packageName, className)
                            explicitServiceIntent.component = component
                            explicitServiceIntent.putExtra(
                                "playBillingLibraryVersion",
                                delegate.libraryVersion
                            )
                            // On success nothing is sent here; the result arrives later through
                            // the service connection callback.
                            if (delegate.context.bindService(
                                    explicitServiceIntent,
                                    delegate.serviceConnection,
                                    Context.BIND_AUTO_CREATE
                                )) {
                                BillingLog.verbose(
                                    "BillingClient",
                                    "Service was bonded successfully."
                                )
                            } else {
                                Log.isLoggable("BillingClient", Log.WARN)
                                delegate.connectionState = 0
                                BillingLog.verbose(
                                    "BillingClient",
                                    "Billing service unavailable on device."
                                )
                                listener.onAction(StoreResults.SERVICE_UNAVAILABLE)
                            }
                        }
                    }
                }
            }

            val result = connectionResultChannel.receive()
            // Codes -3, 3 and 5 are only recorded and the loop continues; -1 and unknown codes
            // throw, and only unknown codes are also reported.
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

        // Readiness is read again because the retries can end without any attempt succeeding.
        val isConnected = billingClient.isReady()
        val eventName = if (isConnected) "billing_connection_successful" else "billing_connection_failed"
        analytics.logEvent(eventName)
        return isConnected
    }
}
