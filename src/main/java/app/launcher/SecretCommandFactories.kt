package app.launcher

import androidx.lifecycle.Observer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Factories that HandlerRegistry binds for the types SecretCommandHandler's commands look up.
 */

/** What the "arcade" command opens the game with. */
object ArcadeConfigFactory : (Scope, ParametersHolder) -> ArcadeConfig {
    override fun invoke(scope: Scope, params: ParametersHolder) = ArcadeConfig(
        scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), Prefs())
}

/** Search as toolbar or button ("togglesearchfabinternal"); the command reloads the screen after each change. */
object SearchFabSettingsFactory : (Scope, ParametersHolder) -> SearchFabSettings {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SearchFabSettings(scope.androidContext(), scope.get(), Observer { })
}

/** The onboarding controller that HandlerRegistry binds as FlagController, under its own type ("onboarding"). */
object OnboardingControllerFactory : (Scope, ParametersHolder) -> OnboardingController {
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<FlagController>() as OnboardingController
}
