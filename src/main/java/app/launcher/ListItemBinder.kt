/*
 * Takes the repository's current state and, for each entry Launcher2.enabled returns non-null for,
 * sets its index to i and executes it on the toolbar.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.bindListItems(iconTextListDialog: SecretCommandHandler, toolbar: Toolbar, i: Int) {

    val repo = iconTextListDialog.repositoryLazy.value as Client

    val items = repo.currentState()

    items.entries.forEach { item ->
        Launcher2.enabled(toolbar, item)?.let {
            item.setIndex(i);
            item.execute(toolbar);
        }
    }
}
