package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet

/**
 * A row of the font scaling dialog (FontScalingDialogAction): a size in percent, keyed by its factor, the value
 * stored as MAIN_FONT_SCALE (FontScale's steps).
 */
object FontScaleOption {
    /** The sizes the font picker's "Font size" offers, in percent. */
    @JvmField
    val SIZES: IntArray = FontScale.values().map { Math.round(it.factor * 100) }.toIntArray()

    fun id(size: Int): Float = size / 100f

    fun labelRes(size: Int): Int = when (size) {
        80 -> R.string.font_scale_80
        90 -> R.string.font_scale_90
        110 -> R.string.font_scale_110
        120 -> R.string.font_scale_120
        130 -> R.string.font_scale_130
        else -> R.string.font_scale_100
    }
}

/** [DialogSheet.addRow] with only an id and a title, under the argument names the font scaling dialog gives. */
fun <T> DialogSheet<T>.addRowDefaults(rowId: T, title: CharSequence) = addRow(rowId, title, null, null, null, false)
