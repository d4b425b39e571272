package app.launcher

/**
 * What ServiceBindingFactory resolves, in its order: the page key, the feature flags and the
 * screen store. (ServiceBinding itself is the service connection, built from its owner and config.)
 */
class ServiceBindingDependencies(
    @JvmField val key: ServiceFactory.Key,
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val screenStore: ScreenStore,
)
