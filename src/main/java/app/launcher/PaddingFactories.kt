package app.launcher

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/* Factories that HandlerRegistry binds for the home page's layout metrics. */

/** The home page's padding and inset metrics (a single: the pages share its listeners). */
object PaddingProviderFactory : (Scope, ParametersHolder) -> PaddingProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): PaddingProvider =
        HomePaddingController(scope.androidContext(), scope.get(), scope.get(), scope.inject())
}
