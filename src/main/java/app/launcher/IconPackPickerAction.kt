/*
 * Fills the icon pack picker sheet. The selected pack, if any, comes first and is marked chosen.
 * Then come a row for no pack and a row for each other pack. The get-more, edit-individually and
 * icon assistant items follow, and a selection listener is attached last. Both count and selected
 * decide whether the edit-individually item is shown, where it goes and whether it carries a
 * subtitle.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.addItemDefault
import dralalio.launcher.dialog.addItemWithHandlerDefaults
import dralalio.launcher.dialog.addRowDefaults
import kotlin.jvm.internal.Ref

internal class IconPackPickerAction(private val controller: IconPackController,
                                    private val selected: IconPackInfo?,
                                    private val count: Int,
                                    private val pkg: Ref.ObjectRef<String?>,
                                    private val packs: List<IconPackInfo>,
                                    private val homeScreen: HomeScreen): (DialogSheet<IconPackController.IconResult>) -> Unit {
    override fun invoke(actions: DialogSheet<IconPackController.IconResult>) {
        actions.setTitle(actions.getString(R.string.pref_icon_pack))
        // Read once before any rows are added, then passed as the last argument when the icon
        // assistant item is added.
        val enabled = controller.refreshMutex.enabled
        if (selected != null) {
            actions.addRowDefaults(IconPackController.IconResult.DialogOption(
                selected),
                selected.title,
                null,
                SelectIconPackCallback(controller, selected, null),
                null,
                true)
            if (count > 0) {
                val resources = actions.context.resources
                // count picks the plural form and fills it, so 5 yields the form for 5 with 5
                // inserted as the subtitle.
                val s = resources.getQuantityString(R.plurals.replace_missing_icons, count, count)
                actions.addItemWithHandlerDefaults(
                    IconPackController.IconResult.EditIndividually,
                    actions.getString(R.string.edit_icons_individually),
                    s,
                    SheetIconLoader(R.drawable.ic_edit_24dp, controller, null),
                    ViewClickAction(controller, homeScreen)
                )
            }
            actions.dismiss()
        }
        // This row is checked only when pkg holds null, whatever selected is.
        actions.addRowDefaults(IconPackController.IconResult.DialogOption(null),
            actions.getString(R.string.icon_pack_none),
            null,
            IconPackNoneAction(controller, null),
            null,
            pkg.element == null)
        if (selected == null) {
            actions.dismiss()
        }
        // The comparison uses equality, so the selected pack is not listed a second time. With
        // selected null, every pack gets a row.
        for (pack in packs) {
            if (pack != selected) {
                actions.addRowDefaults(IconPackController.IconResult.DialogOption(pack),
                    pack.title,
                    null,
                    SelectIconPackCallback(controller, pack, null),
                    null,
                    false)
            }
        }
        actions.addItemWithHandlerDefaults(
            IconPackController.IconResult.GetMoreIconPacks,
            actions.getString(R.string.dialog_title_get_more_icon_packs),
            null,
            SheetIconLoader(R.drawable.ic_add_24dp, controller, null),
            DialogViewAction(controller)
        )
        actions.dismiss()
        // This pairs with the count > 0 branch above. A count of zero or less adds the item here
        // without a subtitle. A positive count with no selected pack adds it in neither place.
        if (count <= 0) {
            actions.addItemWithHandlerDefaults(
                IconPackController.IconResult.EditIndividually,
                actions.getString(R.string.edit_icons_individually),
                null,
                SheetIconLoader(R.drawable.ic_edit_24dp, controller, null),
                ViewClickAction(controller, homeScreen)
            )
        }
        actions.addItemDefault(
            IconPackController.IconResult.IconAssistant,
            actions.getString(R.string.icon_assistant),
            null,
            SheetIconLoader(R.drawable.ic_pen_tool, controller, null),
            AssistantToggleAction(controller, homeScreen),
            enabled)
        actions.setOnSelectionChanged(true, ToggleIntroAction(controller, pkg, homeScreen))
    }
}
