package app.launcher

/** An installation token with its creation and expiry times, as TokenResult gives and compares it. */
abstract class AbstractTokenResult {
    abstract fun getToken(): String
    abstract fun getTokenExpirationTimestamp(): Long
    abstract fun getTokenCreationTimestamp(): Long
}
