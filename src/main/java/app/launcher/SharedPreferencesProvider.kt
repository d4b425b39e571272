package app.launcher

import android.content.SharedPreferences

class SharedPreferencesProvider(val host: KoinComponentHost) : () -> SharedPreferences {
    /**
     * A host that is a ResultSource resolves from its own scope, otherwise from the root scope of
     * Koin.
     */
    override operator fun invoke() = ((host as? ResultSource)?.scope ?: host.getKoin().scopeRegistry.rootScope)
        .get<SharedPreferences>(
            null,
            ClassRefs.of(
                SharedPreferences::class.java
            ),
            null
        )
}
