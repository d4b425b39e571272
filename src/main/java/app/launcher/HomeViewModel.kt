package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The home screen's sections that work beside the home page's rows: the media section, which shows
 * the music apps while headphones or a speaker are connected. Built for the home page [homeFragment].
 */
class HomeViewModel(homeScreen: HomeScreen, homeFragment: HomeFragment) : KoinComponent {
    @JvmField
    val mediaSection = MusicPermissionController(
        homeFragment,
        get(),
        get(),
        get(),
        homeScreen.bottomSheet,
        homeFragment.analyticsTracker,
        get(),
        get(),
        get(),
        homeScreen,
        homeFragment.eventBus,
        homeScreen.presenter.settings,
        lazy { homeScreen.presenter.hiddenAppsConfig.payload },
        homeScreen.bottomSheet
    )
}
