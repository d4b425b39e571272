/*
 * Runs a suspending block on whichever thread executes this Runnable, with a context marking that
 * thread for a database transaction, then resumes the waiting continuation with the block's
 * result.
 */
package app.launcher

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TransactionRunnable(
	private val context: CoroutineContext,
	private val continuation: CancellableContinuation<Any?>,
	private val shortcutDatabase: ShortcutDatabase,
	private val block: suspend CoroutineScope.() -> Any?
) : Runnable {
	override fun run() {
		try {
			// Drop the caller's dispatcher so the block runs on the current thread
			runBlocking(context.minusKey(ContinuationInterceptor)) {
				// With no interceptor left, runBlocking supplies an event loop on this thread, so
				// the lookup is non-null.
				val transactionElement = coroutineContext[ContinuationInterceptor]!!
				val transactionThreadControlJob = TransactionThreadControl(transactionElement)
				val threadLocalElement = ThreadLocalElement(System.identityHashCode(transactionThreadControlJob), shortcutDatabase.transactionThreadLocal)
				val newContext = transactionElement + transactionThreadControlJob + threadLocalElement
				val result = withContext(newContext, block)
				continuation.resume(result)
			}
		}
		catch (e: Throwable) {continuation.cancel(e)}
	}
}
