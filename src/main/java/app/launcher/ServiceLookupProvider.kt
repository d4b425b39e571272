package app.launcher

class ServiceLookupProvider(val host: KoinComponentHost) : () -> HomeScreen {
    /**
     * Resolves HomeScreen from the host's scope when it has one, falling back to the root scope.
     */
    override operator fun invoke() = ((host as? ResultSource)?.scope ?: host.getKoin().scopeRegistry.rootScope)
        .get<HomeScreen>(
            null,
            ClassRefs.of(
                HomeScreen::class.java
            ),
            null
        )
}
