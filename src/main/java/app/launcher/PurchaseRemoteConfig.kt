package app.launcher

/**
 * The purchase screens' view of remote config: [settings] gives the remote values the sheets read
 * (e.g. "only_show_sub_plan"), [hasOverride] whether remote config forces the purchase screens'
 * override (remote flag "purchase_config_override", false when no remote value exists).
 */
class PurchaseRemoteConfig(@JvmField val settings: FeatureFlags) {

    fun hasOverride(): Boolean = settings.getBoolean("purchase_config_override") == true
}
