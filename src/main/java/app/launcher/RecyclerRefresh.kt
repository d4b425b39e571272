/*
 * Reloads the holder's list for a selected item, or only resets the style when the presenter is
 * not showing a folder.
 */
package app.launcher

import kotlinx.coroutines.coroutineScope

private suspend fun refreshRecycler(
    holder: ClickTarget,
    selection: LauncherItem
): Unit = coroutineScope {
    val presenter = holder.presenter
    val recycler = holder.recyclerView
    if (!presenter.inFolder) {
        presenter.style.reset()
        return@coroutineScope
    }
    var candidate: Any = selection
    // Selecting the last item again switches to the current item instead
    if (candidate == presenter.lastItem && candidate != presenter.item) {
        candidate = presenter.item
    }
    // This is saved before the reload, so the next selection is compared against this choice
    // rather than the raw selection.
    presenter.lastItem = candidate
    presenter.loadItems(recycler, true)
}
