/*
 * Fetches SharedPreferences from Koin on each invocation, from the host's scope when it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package app.launcher

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

import android.content.SharedPreferences

@OptIn(KoinInternalApi::class)
class SharedPreferencesProvider(val host: KoinComponent) : () -> SharedPreferences {
    override operator fun invoke() = ((host as? KoinScopeComponent)?.scope ?: host.getKoin().scopeRegistry.rootScope)
        .get<SharedPreferences>(SharedPreferences::class, null, null)
}
