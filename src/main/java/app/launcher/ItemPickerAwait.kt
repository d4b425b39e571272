package app.launcher

import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Shows a selection sheet built by [configure] and suspends until it is dismissed; returns the
 * items selected then (empty when the sheet timed out or nothing was picked).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <ItemId> ItemPickerActions.awaitSelection(configure: DialogSheet<ItemId>.() -> Unit): Collection<ItemId> =
    suspendCoroutineUninterceptedOrReturn<Collection<ItemId>> { continuation -> awaitItem(continuation, configure) }
