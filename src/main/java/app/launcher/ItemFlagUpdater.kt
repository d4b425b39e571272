/*
 * Sets or clears one flag bit on every item loaded through the handler's client, then passes each
 * new value to a Toolbar resolved through Koin.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

private suspend fun CoroutineScope.updateItemFlags(
    enabled: Boolean,
    context: Int,
    handler: SecretCommandHandler,
) {

    val collector = handler.get<Toolbar>()
    handler.clientLazy.value.load().items.forEach { item ->
        // Sets or clears bit 0x40 of each item's flags
        val newFlags = if (enabled) item.flags or 0x40 else item.flags and 0x40.inv()
        // For example, flags 0x05 become 0x45 when enabled.
        collector.applyFlags(item, newFlags, context)
    }
}
