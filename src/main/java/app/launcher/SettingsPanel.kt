package app.launcher

/**
 * The account settings panel's dependencies, in SettingsPanelProvider's order: the purchase remote
 * config, the profile state, analytics and the login settings.
 */
class SettingsPanel(
    @JvmField val remoteConfig: PurchaseRemoteConfig,
    @JvmField val profileState: ProfileState,
    @JvmField val analytics: Analytics,
    @JvmField val loginSettings: LoginSettings,
)
