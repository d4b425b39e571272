package dralalio.launcher.util

/**
 * Failure of an account request to the backend, reported with a numeric [code] (for example 0
 * when the server could not be reached, 3 when the connection failed) and the original [cause].
 */
class VeException(val code: Int, cause: Throwable?) : Exception("Account request failed (code $code)", cause) {
    /** Whether trying again may help: the server was not reached (0) or the connection failed (3). */
    val retry: Boolean
        get() = code == 0 || code == 3
}
