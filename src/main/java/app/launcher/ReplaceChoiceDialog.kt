package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.addRowDefaults

/**
 * The single-choice sheet asked after an icon pack refresh when [count] apps still have no icon
 * from the pack: replace them by hand, keep the default icons, or turn on the Icon Assistant.
 */
class ReplaceChoiceDialog(
    private val count: Int,
    private val controller: IconPackController,
) : Function1<DialogSheet<IconPackController.ReplaceChoice>, Unit> {
    override fun invoke(sheet: DialogSheet<IconPackController.ReplaceChoice>) {
        sheet.setTitle(sheet.getString(R.string.replace_icons_title))
        sheet.setHeader(
            sheet.context.resources.getQuantityString(R.plurals.replace_icons_message, count, count),
            false
        )
        sheet.addRowDefaults(
            IconPackController.ReplaceChoice.REPLACE_MANUALLY,
            sheet.getString(R.string.replace_icons_button_manually),
            null,
            sheet.getSectionAt(R.drawable.ic_edit_24dp),
        )
        sheet.addRowDefaults(
            IconPackController.ReplaceChoice.USE_DEFAULT_ICONS,
            sheet.getString(R.string.replace_icons_button_default),
            null,
            sheet.getSectionAt(R.drawable.ic_done_24dp),
        )
        sheet.addRowDefaults(
            IconPackController.ReplaceChoice.ENABLE_ICON_ASSISTANT,
            sheet.getString(R.string.replace_icons_button_enable_icon_assistant),
            sheet.getString(R.string.icon_assistant_feature_auto_restore_summary),
            sheet.getSectionAt(R.drawable.ic_pen_tool),
        )
    }
}
