/*
 * Fills a dialog sheet with a title and one row per font scale size, then calls removeItem with
 * the selected scale.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.util.Transformer

/**
 * Builds the font scaling dialog with one row per given scale option
 */
class FontScalingDialogAction(val sizes: IntArray, val selected: Float) : Transformer {
    override fun invoke(target: Any?): Any? {
        val action = target as DialogSheet<Any?>
        action.setTitle(action.getString(R.string.dialog_font_scaling_title))
        // Rows follow the order of sizes, and an empty array adds no rows.
        sizes.forEach { size ->
            action.addRowDefaults(
                rowId = FontScaleOption.id(size),
                title = action.getString(FontScaleOption.labelRes(size))
            )
        }
        action.removeItem(selected)
        return Unit
    }
}
