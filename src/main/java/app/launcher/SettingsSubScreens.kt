package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A part of the root settings screen: it adds the rows of the screens it holds straight into the
 * root's group (each a row that opens its page), in order.
 */
abstract class SettingsSection(endpoint: BaseScreen.Endpoint, key: String) : BaseScreen(endpoint, key) {
    abstract val screens: List<BaseScreen>

    override fun createScreenItem(activity: HostActivity, parent: PreferenceGroup.PreferenceGroupBuilder): PreferenceScreen? {
        for (screen in screens) screen.createScreenItem(activity, parent)
        return null
    }

    override fun getChildScreens(): List<BaseScreen> = screens
}

/** The general settings: the look page. */
class GeneralSettingsScreen(
    endpoint: BaseScreen.Endpoint, appRepository: Any?, notificationRepository: Any?, notificationPermission: Any?,
    preferences: Any?, layoutSettings: Any?, themeManager: Any?, wallpaperManager: Any?, fontManager: Any?,
    searchSettings: Any?, gestureSettings: Any?, backupManager: Any?, widgetManager: Any?, badgeSettings: Any?
) : SettingsSection(endpoint, "KEY_SCREEN_GENERAL"), KoinComponent {
    override val screens: List<BaseScreen> = listOf(
        LookPreferencesScreen(
            endpoint, get(), StatusBarController(endpoint.activity), get(), get(), get(), get(), get(),
            get(),
            FontSizeOption(endpoint.activity, endpoint.dialogParent), get(), IconShapeResolver(get(), get())
        )
    )
}

/** The pro settings: none of their pages is written yet. */
class ProSettingsScreen(
    endpoint: BaseScreen.Endpoint, imageSize: Any?, themeManager: Any?, preferences: Any?, iconPackManager: Any?,
    clockSettings: Any?, wallpaperManager: Any?, gestureSettings: Any?, dockSettings: Any?, accentColors: Any?,
    typefaceSettings: Any?, animationSettings: Any?
) : SettingsSection(endpoint, "KEY_SCREEN_PRO") {
    override val screens: List<BaseScreen> = emptyList()
}

/** The widget settings: none of their pages is written yet. */
class WidgetSettingsScreen(
    endpoint: BaseScreen.Endpoint, screenDependencies: Any?, displaySettings: Any?, preferences: Any?
) : SettingsSection(endpoint, "KEY_SCREEN_WIDGETS") {
    override val screens: List<BaseScreen> = emptyList()
}

/** Help and about: the community and advanced pages. */
class HelpSettingsScreen(
    endpoint: BaseScreen.Endpoint, supportRepository: Any?, displaySettings: Any?, feedbackSender: Any?
) : SettingsSection(endpoint, "KEY_SCREEN_HELP"), KoinComponent {
    override val screens: List<BaseScreen> = listOf(
        CommunityScreen(endpoint, ScreenDependencies(get(), null, null), get(), get()),
        AdvancedScreen(endpoint, get(), get(), get())
    )
}
