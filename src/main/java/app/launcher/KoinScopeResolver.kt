/*
 * Resolves the ErrorHandler from Koin on every call, using the host's own scope when it has one
 * and the root scope otherwise.
 */
package app.launcher

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
internal class KoinScopeResolver : () -> ErrorHandler {

    private val host: KoinComponent

    constructor(host: KoinComponent) {
        this.host = host
    }

    override fun invoke(): ErrorHandler {
        val host = this.host
        val scope = if (host is KoinScopeComponent) host.scope else host.getKoin().scopeRegistry.rootScope
        val key = ErrorHandler::class
        // Nothing is cached, so each call reflects the scope's current binding.
        val handler = scope.get<ErrorHandler>(key, null, null)
        return handler
    }
}
