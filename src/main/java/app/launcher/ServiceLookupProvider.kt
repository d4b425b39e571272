/*
 * Looks up HomeScreen from Koin on each call, from the host's scope if it is a KoinScopeComponent
 * and the root scope otherwise.
 */
package app.launcher

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
class ServiceLookupProvider(val host: KoinComponent) : () -> HomeScreen {
    override operator fun invoke() = ((host as? KoinScopeComponent)?.scope ?: host.getKoin().scopeRegistry.rootScope)
        .get<HomeScreen>(HomeScreen::class, null, null)
}
