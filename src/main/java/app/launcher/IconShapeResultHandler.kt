package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.dialog.SelectionSheet

/**
 * The icon shape sheet's result: stores the chosen shape (an id 1 to 4) and the reshape toggle
 * (Integer.MIN_VALUE among the selection) when they differ from [shape] and [reshape], the values
 * the sheet opened with; the icon shape settings' listeners then draw the icons again.
 */
class IconShapeResultHandler(
    private val shape: Int,
    private val reshape: Boolean,
    private val preferences: SharedPreferences,
    private val resolver: IconShapeResolver
) : (SelectionSheet<Int>, Collection<Int>) -> Unit {
    override fun invoke(sheet: SelectionSheet<Int>, selected: Collection<Int>) {
        val newShape = selected.firstOrNull { it in 1..4 } ?: shape
        val newReshape = Int.MIN_VALUE in selected
        if (newShape == shape && newReshape == reshape) return
        preferences.edit()
            .putInt(IconShapeManager.KEY_ICON_SHAPE, newShape)
            .putBoolean(IconShapeManager.KEY_RESHAPE, newReshape)
            .apply()
    }
}
