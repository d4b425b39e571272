package app.launcher

import android.content.ComponentName
import android.content.pm.PackageManager
import dralalio.launcher.dialog.ItemPickerActions

/**
 * A custom icon pack as the icon search resolves icon requests against it ([IconResolver]): the pack ([iconSource]),
 * its id ([iconPackId]), the packs' component indexes ([iconStore]) and where resolved icons are saved ([settings]).
 */
class CustomIconSearchItem(
    val iconSource: String,
    val iconPackId: Long,
    val itemPicker: ItemPickerActions,
    val settings: IconInfo.Store,
    private val packageManager: PackageManager,
) {
    /** The component index of each pack whose index is built, by pack. */
    val iconStore = HashMap<String, ComponentIndex>()

    /** The installed activity that a component key ("package/class") names; null when there is none. */
    fun findComponent(key: String): ComponentName? {
        val component = ComponentName.unflattenFromString(key) ?: return null
        return try {
            packageManager.getActivityInfo(component, 0)
            component
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** Whether the pack is the top one of the search (it has no parent pack: id 0). */
    fun isTopLevel() = iconPackId == 0L

    /** A pack's components by key. */
    class ComponentIndex(val map: Map<String, ComponentName>)
}

/** [ItemPickerActions.Defaults.getSelectionDefault] with a dialog that [block] builds from its DialogActions argument. */
@JvmName("getSelectionDefaultOf")
fun ItemPickerActions.getSelectionDefault(block: (dralalio.launcher.dialog.DialogActions) -> Unit) =
    ItemPickerActions.Defaults.getSelectionDefault(this, block)
