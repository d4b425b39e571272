package app.launcher

/** The purchase presenter's collaborators: purchase remote config and the feature flags (PairServiceFactory). */
class PurchasePresenter(
    @JvmField val remoteConfig: PurchaseRemoteConfig,
    @JvmField val featureFlags: FeatureFlags2,
)
