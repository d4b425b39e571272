package app.launcher

import com.android.billingclient.api.BillingResult
import dralalio.launcher.util.BrException

/**
 * BillingConnector's form of [Retry.retryIf]: [block] runs until it returns, at most [retries]
 * times, pausing [initialDelay] ms (doubling) after each attempt that threw a [BrException]; any
 * other exception ends the retries. The last failure is dropped: the caller reads the client's
 * readiness afterwards.
 */
suspend fun retryIf(retries: Int, initialDelay: Long, block: suspend (attempt: Int) -> Unit) {
    Retry.retryIf(retries, initialDelay, predicate = { it is BrException }, block = block)
}

/** The error that BillingConnector records for a failed connection attempt. */
object ResultErrorFactory {
    fun create(result: BillingResult): Throwable = BrException(result)
}
