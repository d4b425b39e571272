package app.launcher

/** The font picker entry of one font type (FontManager2's FONT_TYPE_* values). */
data class ItemId(val type: Int) : OptionBase()
