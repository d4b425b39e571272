package app.launcher

import dralalio.launcher.dialog.DialogSheet
import kotlin.math.roundToInt

/**
 * The steps offered for the main font scale (pref MAIN_FONT_SCALE); [factor] is the stored value.
 */
enum class FontScale(val factor: Float) {
    SMALLEST(0.8f),
    SMALL(0.9f),
    DEFAULT(1f),
    LARGE(1.1f),
    LARGER(1.2f),
    LARGEST(1.3f);

    /** The factor as a percentage, e.g. "110%". */
    val label: String
        get() = "${(factor * 100).roundToInt()}%"
}

/**
 * Adds one radio row per scale, keyed by its factor; the row whose factor equals [current] starts
 * selected.
 */
fun DialogSheet<Float>.singleChoice(items: Array<FontScale>, current: Float) {
    // The sheet needs a title; this one has none to show.
    setTitle("")
    for (scale in items) {
        addRow(scale.factor, scale.label, null, null, null, scale.factor == current)
    }
}
