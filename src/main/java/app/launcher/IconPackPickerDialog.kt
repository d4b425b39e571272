package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ImageItemList
import dralalio.launcher.dialog.addRowDefaults
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The icon picker of one item: its app's own icon ("") and the icon packs (the built-in dots pack
 * and the installed packs) that have an icon for it, the current pack marked. Picking one hands
 * the item's icon from it to [IconPackController.onIconPicked].
 */
class IconPackPickerDialog(
    private val item: ItemInfo,
    private val currentPack: String?,
    private val packs: List<IconPackInfo>,
    private val controller: IconPackController,
    private val host: HomeScreen,
) : (DialogSheet<String>) -> Unit {
    override fun invoke(sheet: DialogSheet<String>) {
        sheet.setTitle(item.title)
        sheet.setCancelable(true)
        val itemPackage = item.itemKey.packageName
        val packSelection = controller.packSelection
        sheet.addRowDefaults("", sheet.getString(R.string.icon_pack_none), null, PackIconLoader(controller, itemPackage), null, currentPack == null)
        for (pack in packs) {
            if (packSelection.getCachedIconPack(pack.packageName)?.supportsItem(item) != true) continue
            sheet.addRowDefaults(pack.packageName, pack.title, null, PackIconLoader(controller, pack.packageName), null, pack.packageName == currentPack)
        }
        sheet.setOnItemSelectionChanged(true) { dialog, packageName ->
            val source = when (packageName) {
                "" -> DefaultIconSource(itemPackage, "")
                "~dots~" -> LabeledStrings(itemPackage, packageName, "")
                else -> packSelection.iconFor(packageName, item)
            }
            if (source != null) {
                controller.scope.launch {
                    controller.onIconPicked(host, item, currentPack ?: "", source, dialog)
                }
            }
        }
    }
}

/** Row icon of the picker: the app icon of [packageName]. */
@Suppress("UNCHECKED_CAST")
private class PackIconLoader(
    private val controller: IconPackController,
    private val packageName: String,
) : Function3<ImageItemList<String>, Context, Continuation<Drawable>, Any?> {
    override fun invoke(item: ImageItemList<String>, context: Context, completion: Continuation<Drawable>): Any? =
        suspend { controller.fetchIconPackInfo(context, packageName) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Drawable?>)
}
