package app.launcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Reports caught exceptions as non-fatal errors, and gives coroutine scopes whose uncaught
 * exceptions are reported the same way.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    @JvmOverloads
    fun report(error: Throwable, message: String? = null) {
        if (message == null) Timber.tag(TAG).e(error) else Timber.tag(TAG).e(error, message)
    }

    @JvmStatic
    fun reportException(error: Throwable) = report(error)

    @JvmStatic
    fun logAndReport(error: Throwable) = report(error)

    /** Logged only: expected failures that need no report. */
    @JvmStatic
    fun logError(error: Throwable) {
        Timber.tag(TAG).w(error)
    }

    @JvmStatic
    fun logException(error: Throwable) = logError(error)

    @JvmStatic
    fun logFileNotFound(error: FileNotFoundException) = logError(error)

    /** A handler that reports uncaught coroutine exceptions of the given host's scope. */
    @JvmStatic
    fun createHandler(host: Any?): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, error -> report(error, host?.javaClass?.name) }

    /** The owner's lifecycle scope, cancelled when it is destroyed. */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun contextFor(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
