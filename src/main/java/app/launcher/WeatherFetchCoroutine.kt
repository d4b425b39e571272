@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.launcher

import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

/**
 * Resolves the [Config] from the DI tree (the component's own scope, or else the root scope)
 * and runs its [Config.fetch].
 */
class WeatherFetchCoroutine(private val store: SecretCommandHandler) {
    /**
     * Uses the handler's own scope only when it is a ServiceProvider; otherwise it falls back to
     * the root scope.
     */
    suspend operator fun invoke() {
        val config = (
            (store as Any).let { if (it is KoinScopeComponent) it.scope else GlobalContext.get().scopeRegistry.rootScope }
            )
            .get<Config>()
        config.fetch()
    }
}
