package app.launcher

/**
 * The purchase screens' settings: the purchase remote config, analytics and the login settings,
 * in the order TripleDependencyFactory resolves them.
 */
class PurchaseSettings(
    @JvmField val remoteConfig: PurchaseRemoteConfig,
    @JvmField val analytics: Analytics,
    @JvmField val loginSettings: LoginSettings,
)
