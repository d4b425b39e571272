/*
 * Builds a picker that offers one launcher item a music row, a hide row for app packages, a row
 * per populated folder and a create-folder row. showOptions first collects folderable apps with
 * their folders, running the second folder lookup on the IO dispatcher. It then fills the dialog
 * through dialogHost.collectCategoryItems, giving each row a handler that holds this object and
 * the item. A positive selection launches categories.refresh() on the injected scope.
 */
package app.launcher

import kotlin.Unit
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the category/folder picker for one app or folder item.
 */
class AppCategoryOptions(
    private val scope: CoroutineScope,
    private val appSource: AssistantSettings,
    private val folderStore: FavoritesRepository,
    private val context: LauncherFeatures,
    val categories: ProfileContext,
    val eventSink: DragDispatcher,
    val dialogs: HomeScreen,
    private val dialogHost: ItemPickerActions,
) {
    suspend fun showOptions(item: ItemInfo) {
        // Each added row takes the next id, so ids follow display order; for an AppPackageInfo the
        // music row gets 0 and the hide row 1.
        var nextId = 0
        val folderableApps = appSource.allItems().filter(FolderRules::isFolderable)
        // An app is dropped when either lookup returns null; otherwise its apps are folder.items
        // minus inFolder.items, so items {A,B,C} minus {B} leaves A and C.
        val populatedFolders = folderableApps.mapNotNull { app ->
            val folder = folderStore.folderOf(app, mustContain = false) ?: return@mapNotNull null
            val inFolder = withContext(Dispatchers.IO) { folderStore.folderFor(app) } ?: return@mapNotNull null
            FolderEntry(app, folder, folder.items - inFolder.items)
        }

        dialogHost.collectCategoryItems {
            title = getString(R.string.app_options_add_to_category)
            addItemWithHandler(
                nextId++,
                getString(R.string.category_music_v2),
                getString(R.string.app_options_music_summary_v2),
                getItemAt(R.drawable.ic_music_note_24dp),
                MusicHandler(this@AppCategoryOptions, item),
            )
            if (item is AppPackageInfo) {
                addItemWithHandler(
                    nextId++,
                    getString(R.string.category_blacklist),
                    getString(R.string.hide_apps_optimize_app_list),
                    getItemAt(R.drawable.ic_eye_crossed_24dp),
                    HideAppsHandler(this@AppCategoryOptions, item),
                )
            }
            // Folderable items cannot themselves be placed into a folder
            if (!(item is PreferenceItem && FolderRules.isFolderable(item))) {
                for (entry in populatedFolders) {
                    val folderItem = entry.item
                    val apps = entry.apps
                    addItemWithHandler(
                        nextId++,
                        folderItem.title,
                        if (apps.isEmpty()) {
                            this.context.getText(R.string.pop_up_folder_empty)
                        } else {
                            // With limit 3 the summary shows at most three labels followed by the
                            // default "..." marker, for example "A, B, C, ...".
                            apps.joinToString(limit = 3) { app -> app.label }
                        },
                        getItemAt(R.drawable.ic_folder_24dp),
                        FolderSelectHandler(entry, item, this@AppCategoryOptions, folderItem),
                    )
                }
                addItemWithHandler(
                    nextId++,
                    getString(R.string.pop_up_folder_create),
                    icon = getItemAt(R.drawable.ic_folder_create_24dp),
                    handler = CreateFolderHandler(this@AppCategoryOptions, item),
                )
            }
            // Only a true selection refreshes categories; launching on scope lets the callback
            // return without waiting for the refresh.
            onSelectionChanged(true) { selected ->
                if (!selected) return@onSelectionChanged
                scope.launch {
                    categories.refresh()
                }
            }
        }
    }

    /**
     * Carries one app, its folder and the remaining folder items into the folder row and its
     * FolderSelectHandler.
     */
    class FolderEntry(
        val item: ItemInfo,
        val folder: Feed,
        val apps: Collection<ItemInfo>,
    )
}
