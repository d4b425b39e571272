package app.launcher

/**
 * What ListItemProvider resolves, in its order: the purchase remote config and the launcher-settings
 * side (AppListBlacklist). (ItemList itself is a spacer row built from its height.)
 */
class ListItemDependencies(
    @JvmField val remoteConfig: PurchaseRemoteConfig,
    @JvmField val blacklist: AppListBlacklist,
)
