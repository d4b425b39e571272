package app.launcher

/** Reports a caught error as non-fatal (ErrorReporter), under the name the notification listener's rebind uses. */
fun reportError(error: Throwable) = ErrorReporter.report(error, null)

/** Reports a caught error as non-fatal (ErrorReporter), under the name ShortcutRefreshCoroutine uses. */
fun report(error: Throwable) = ErrorReporter.report(error, null)
