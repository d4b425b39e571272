package app.launcher

import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SelectionSheet

/**
 * The font picker's selection callback: a newly picked font type is stored and applied; picking
 * the current custom font again switches its hybrid mode. A premium-only type picked without
 * premium opens the upgrade offer instead (the stored type is never changed then). Font files are
 * applied by their own tiles (FontPickerAction).
 */
class FontSelectionChanged(
    private val manager: FontManager2,
    private val checkedId: ItemId,
) : (SelectionSheet<OptionBase>, Collection<OptionBase>) -> Unit {
    override fun invoke(sheet: SelectionSheet<OptionBase>, selection: Collection<OptionBase>) {
        val choice = selection.firstOrNull() as? ItemId ?: return
        if (choice == checkedId) {
            if (choice.type == FontManager2.FONT_TYPE_CUSTOM) {
                val hybrid = manager.prefs.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)
                manager.prefs.edit().putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", !hybrid).apply()
                manager.notifyFontChanged()
            }
            return
        }
        val premiumOnly = choice.type == FontManager2.FONT_TYPE_CUSTOM || choice.type == FontManager2.FONT_TYPE_NIAGARA
        if (premiumOnly && !manager.premiumChecker.isPremium()) {
            // The Niagara Pro font's dialog (FontDialogInit), or the custom font's (CustomFontDialogAction).
            val build = if (choice.type == FontManager2.FONT_TYPE_NIAGARA) FontDialogInit(manager) else CustomFontDialogAction(manager)
            ItemPickerActions.Defaults.getSelectionDefault(manager.dialogManager) { dialog: DialogActions -> build.invoke(dialog) }
            return
        }
        manager.setFontType(choice.type)
        manager.notifyFontChanged()
    }
}
