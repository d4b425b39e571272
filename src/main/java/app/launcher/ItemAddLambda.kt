/*
 * A suspend function object that marks the item selected in the session, only when the model's
 * reorderListener reports shortcut access.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

class ItemAddLambda(
    private val outer: AbstractAppSelectionModel,
    private val item: ListItem,
    private val session: SelectionSession
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (outer.reorderListener.hasShortcutAccess()) {
            outer.setItemSelected(item, true, session)
        }
    }
}
