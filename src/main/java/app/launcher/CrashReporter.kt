package app.launcher

import timber.log.Timber

/**
 * Breadcrumb log and non-fatal error records that go along with crash reports.
 */
object CrashReporter {
    @JvmField
    val logger = Logger()

    @JvmField
    val reporter = Reporter()

    /** Adds a breadcrumb; with args, the message is a format string. */
    fun log(message: String, vararg args: Any?) {
        Timber.tag("CrashReporter").i(message, *args)
    }

    fun recordError(error: Throwable) {
        Timber.tag("CrashReporter").e(error)
    }

    fun recordWarning(error: Throwable) {
        Timber.tag("CrashReporter").w(error)
    }

    class Logger {
        /** Adds a breadcrumb; with args, the message is a format string. */
        fun log(message: String, vararg args: Any?) {
            Timber.tag("CrashReporter").i(message, *args)
        }

        fun info(message: String) {
            Timber.tag("CrashReporter").i(message)
        }
    }

    class Reporter {
        /** Records the message as a non-fatal error. */
        fun report(message: String) {
            Timber.tag("CrashReporter").e(IllegalStateException(message))
        }
    }
}
