package app.launcher

/**
 * Injected error sink: caught exceptions go to the non-fatal error reports, with an optional
 * message.
 */
class ErrorHandler {
    fun report(error: Throwable, message: String?) {
        ErrorReporter.report(error, message)
    }

    fun logAndReport(error: Throwable, message: String?) {
        ErrorReporter.report(error, message)
    }

    /** A failure that a caller hands on instead of showing it (the takeout's connection failure). */
    fun onError(error: Throwable, message: String?) {
        ErrorReporter.report(error, message)
    }

    fun handle(error: Throwable, message: String?) {
        ErrorReporter.report(error, message)
    }
}
