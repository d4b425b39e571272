package app.launcher

import dralalio.launcher.dialog.ItemPickerActions

class ItemPickerProvider(val host: KoinComponentHost) : () -> ItemPickerActions {
    /**
     * Scope choice matches the other providers: the ResultSource scope first, then the root scope
     * of Koin.
     */
    override operator fun invoke() = ((host as? ResultSource)?.scope ?: host.getKoin().scopeRegistry.rootScope)
        .get<ItemPickerActions>(
            null,
            ClassRefs.of(
                ItemPickerActions::class.java
            ),
            null
        )
}
