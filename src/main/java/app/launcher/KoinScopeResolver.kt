package app.launcher

internal class KoinScopeResolver : () -> ErrorHandler {

    private val host: KoinComponentHost

    constructor(host: KoinComponentHost) {
        this.host = host
    }

    override fun invoke(): ErrorHandler {
        val host = this.host
        // Scoped hosts resolve from their own scope; any other host falls back to the Koin root
        // scope.
        val scope = if (host is app.launcher.ScopedHost) host.getScope() else host.getKoin().scopeRegistry.rootScope
        val key = ErrorHandler::class
        val handler = scope.get<ErrorHandler>(null, key, null)
        return handler
    }
}
