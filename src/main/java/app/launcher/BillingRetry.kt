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

/**
 * CalendarSyncWorker's form: [complete] runs again after each failure for which [retryError] answers
 * true (it may wait or throw); a false answer ends the tries without a result.
 */
suspend fun retryIf(complete: suspend () -> Unit, retryError: suspend (Exception) -> Boolean) {
    while (true) {
        try {
            complete()
            return
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!retryError(e)) return
        }
    }
}
