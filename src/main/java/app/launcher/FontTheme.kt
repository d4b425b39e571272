package app.launcher

/**
 * The launcher's set of text styles for one font choice (FontManager2 builds one per font type).
 * The first style is the secondary face, which hybrid mode keeps as the bundled Work Sans; the
 * uppercase style of the primary face is scaled by the font's uppercase factor. Sets without a
 * separate light style use the body style for it.
 */
class FontTheme(
    @JvmField val secondary: FontStyle,
    @JvmField val primary: FontStyle,
    @JvmField val secondaryUppercase: FontStyle,
    @JvmField val bold: FontStyle,
    @JvmField val primaryUppercase: FontStyle,
    @JvmField val body: FontStyle,
    @JvmField val light: FontStyle = body
) {
    /** The style of the large clock (the primary face). */
    @JvmField
    val defaultStyle: FontStyle = primary

    /** [getStyle] under the name the glance calls it by. */
    fun resolveStyle(primary: Boolean, uppercase: Boolean): FontStyle = getStyle(primary, uppercase)

    /** [getStyle] under the name the reply dialog calls it by. */
    fun getTypeface(primary: Boolean, uppercase: Boolean): FontStyle = getStyle(primary, uppercase)

    /** The style for text in the primary or secondary face, in mixed case or uppercase. */
    fun getStyle(primary: Boolean, uppercase: Boolean): FontStyle =
        if (primary) {
            if (uppercase) primaryUppercase else this.primary
        } else {
            if (uppercase) secondaryUppercase else secondary
        }
}
