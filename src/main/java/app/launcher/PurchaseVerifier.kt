package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the state of the purchase verification with the server and tells listeners when a
 * verification fails. With no purchases (the billing stand-in has none) nothing is verified and the
 * state stays [VerificationState.Idle].
 */
class PurchaseVerifier {

    /** Hears when a purchase verification failed. */
    interface Listener {
        fun onPurchaseFailed()
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    @Volatile
    private var state: VerificationState = VerificationState.Idle

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun getState(): VerificationState = state
}
