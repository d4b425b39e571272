package app.launcher

import android.view.View
import dralalio.launcher.dialog.SelectionSheet

/**
 * The font picker's "Font size" action: the font scaling dialog (FontScalingDialogAction) with the current scale
 * selected; a pick stores MAIN_FONT_SCALE and the home page is made again in the new size.
 */
class FontScaleAction(private val manager: FontManager2, private val option: FontSizeOption) : (View) -> Unit {
    override fun invoke(view: View) {
        val current = manager.prefs.getFloat(KEY, 1f)
        manager.dialogManager.setSelection(SelectionSheet<Any?>(option.anchor, option.position) { sheet ->
            FontScalingDialogAction(FontScaleOption.SIZES, current).invoke(sheet)
            sheet.setOnSelectionChanged(true) { _, selection ->
                val scale = selection.firstOrNull() as? Float
                if (scale != null && scale != current) {
                    manager.prefs.edit().putFloat(KEY, scale).apply()
                    manager.notifyFontChanged()
                }
            }
        }, null)
    }

    private companion object {
        const val KEY = "dralalio.launcher.key.MAIN_FONT_SCALE"
    }
}
