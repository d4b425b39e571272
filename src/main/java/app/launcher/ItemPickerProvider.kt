/*
 * Resolves ItemPickerActions from Koin on each call. It uses the host's own scope when it has one
 * and the root scope otherwise.
 */
package app.launcher

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

import dralalio.launcher.dialog.ItemPickerActions

@OptIn(KoinInternalApi::class)
class ItemPickerProvider(val host: KoinComponent) : () -> ItemPickerActions {
    /**
     * Passes no qualifier and no parameters.
     */
    override operator fun invoke() = ((host as? KoinScopeComponent)?.scope ?: host.getKoin().scopeRegistry.rootScope)
        .get<ItemPickerActions>(ItemPickerActions::class, null, null)
}
