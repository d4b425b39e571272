package app.launcher

/**
 * The two colours of a [TintedIconDrawable]: [foreground] tints the glyph (0 leaves the glyph's
 * own colours) and [background] fills the round plate behind it.
 */
class IconColors(val foreground: Int, val background: Int)
