package app.launcher

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Factories that HandlerRegistry binds for the launcher-settings presenter: the presenter itself and
 * AppListBlacklist, the side of it that the item actions resolve (the same single).
 */

/** The launcher-settings presenter (default-launcher and update prompts). */
object LauncherSettingsPresenterFactory : (Scope, ParametersHolder) -> LauncherSettingsPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): LauncherSettingsPresenter =
        LauncherSettingsPresenter(
            scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get()
        )
}

/** AppListBlacklist is the launcher-settings presenter. */
object AppListBlacklistFactory : (Scope, ParametersHolder) -> AppListBlacklist {
    override fun invoke(scope: Scope, params: ParametersHolder): AppListBlacklist =
        scope.get<LauncherSettingsPresenter>()
}
