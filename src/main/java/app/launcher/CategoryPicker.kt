package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ImageItemList
import dralalio.launcher.dialog.ItemPickerActions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/* The folder and category picker of an app (AppCategoryOptions): the picker's builder, the folders model and its rows' handlers. */

/** Builds the category picker on [sheet]: rows with an id, title, summary, icon and a handler run when tapped. */
class CategoryPicker(private val sheet: DialogSheet<Int>, val context: Context) {
    var title: CharSequence = ""
        set(value) {
            field = value
            sheet.setTitle(value)
        }

    fun getString(resId: Int) = sheet.getString(resId)

    /** The loader of the drawable resource's icon. */
    fun getItemAt(resId: Int) = sheet.getSectionAt(resId)

    fun addItemWithHandler(
        id: Int,
        title: CharSequence,
        summary: CharSequence? = null,
        icon: Function3<ImageItemList<Int>, Context, Continuation<Drawable>, Any?>? = null,
        handler: (View) -> Unit,
    ) = sheet.addItemWithHandler(id, title, summary, icon, handler, true)

    /** Runs [callback] with whether a row was chosen, each time the selection changes ([multiple]: several rows may be). */
    fun onSelectionChanged(multiple: Boolean, callback: (Boolean) -> Unit) =
        sheet.setOnSelectionChanged(multiple) { _, selection -> callback(selection.isNotEmpty()) }
}

/** Shows the category picker that [build] fills (ItemPickerActions.collectItems with a CategoryPicker). */
fun ItemPickerActions.collectCategoryItems(build: CategoryPicker.() -> Unit) {
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    collectItems<Int> { sheet -> CategoryPicker(sheet, context).build() }
}

/** Which items are folders (they hold items and go in no folder themselves). */
object FolderRules {
    fun isFolderable(item: ItemInfo) = item is PreferenceItem && FolderSupport.wallpaperAdapter.isFolder(item)
}

/** Every item of the model (the pinned slots and the shortcut apps). */
fun AssistantSettings.allItems(): List<ItemInfo> = sortedItems

/** The feed of the folder [folder]; with [mustContain], it is made when there is none. */
fun FavoritesRepository.folderOf(folder: ItemInfo, mustContain: Boolean): Feed? = getFeed(folder, mustContain)

/** The feed of the folder [folder] as stored; null when it has none. */
fun FavoritesRepository.folderFor(folder: ItemInfo): Feed? = getFeed(folder, false)

/** Adds [item] to the music list. */
class MusicHandler(private val options: AppCategoryOptions, private val item: ItemInfo) : (View) -> Unit {
    override fun invoke(view: View) = KoinJavaComponent.get<FavoritesRepository>(FavoritesRepository::class.java).deviceList.addItem(item)
}

/** Hides the app [item] from the app list. */
class HideAppsHandler(private val options: AppCategoryOptions, private val item: AppPackageInfo) : (View) -> Unit {
    override fun invoke(view: View) {
        KoinJavaComponent.get<FavoritesRepository>(FavoritesRepository::class.java).blacklist().add(item)
    }
}

/** Moves [item] out of the folders that hold it into the folder of [entry] ([folderItem]). */
class FolderSelectHandler(
    private val entry: AppCategoryOptions.FolderEntry,
    private val item: ItemInfo,
    private val options: AppCategoryOptions,
    private val folderItem: ItemInfo,
) : (View) -> Unit {
    override fun invoke(view: View) {
        FavoritesRepository.removeFromFolders(KoinJavaComponent.get(FavoritesRepository::class.java), item)
        entry.folder.addItem(item)
    }
}

/** Creates a folder and moves [item] out of the folders that hold it into the new one. */
class CreateFolderHandler(private val options: AppCategoryOptions, private val item: ItemInfo) : (View) -> Unit {
    override fun invoke(view: View) {
        KoinJavaComponent.get<CoroutineScope>(CoroutineScope::class.java).launch {
            val folder = KoinJavaComponent.get<ShortcutProvider>(ShortcutProvider::class.java).createFolder() ?: return@launch
            val favorites = KoinJavaComponent.get<FavoritesRepository>(FavoritesRepository::class.java)
            FavoritesRepository.removeFromFolders(favorites, item)
            favorites.getFeed(folder, true)?.addItem(item)
        }
    }
}

/** The launcher's features as the options know them: their texts. */
class LauncherFeatures(private val context: Context) {
    fun getText(resId: Int): CharSequence = context.getText(resId)
}
