/*
 * A suspend function object that deselects the item only if reorderListener finds it in the app
 * list; non-AppListItem items make the cast throw.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

class ItemRemoveLambda(
    private val outer: AbstractAppSelectionModel,
    private val item: ListItem,
    private val session: SelectionSession
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (outer.reorderListener.isInAppList(item as AppListItem, false)) {
            outer.setItemSelected(item, false, session)
        }
    }
}
