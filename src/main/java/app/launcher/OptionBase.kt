package app.launcher

/**
 * An entry of the font picker (FontManager2): a font type ([ItemId]) or a font file the user added
 * (FontHistoryOption).
 */
abstract class OptionBase
