package app.launcher

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A letter icon: [text] (a name's initials) in the foreground colour, centred over the background
 * colour. The text is sized from the icon's height times [fontScale], so the icon fits any bounds.
 */
class LetterIcon @JvmOverloads constructor(
    val text: String,
    val colors: FgBgColors,
    val bold: Boolean = false,
    typeface: Typeface? = null,
    val fontScale: Float = 1f,
) : Drawable(), LauncherIcon {
    /** Java's default-argument form (FirstLetterLoader): [defaults] marks the arguments left at their defaults. */
    constructor(text: String, colors: FgBgColors, bold: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(text, colors, bold)


    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = colors.backgroundColor
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = colors.foregroundColor
        textAlign = Paint.Align.CENTER
        this.typeface = typeface ?: if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (colors.backgroundColor != 0) {
            canvas.drawRect(bounds, backgroundPaint)
        }
        // Text height is a fraction of the icon; more letters get a smaller size so they fit.
        val fraction = if (text.length > 1) TWO_LETTER_SIZE else ONE_LETTER_SIZE
        textPaint.textSize = bounds.height() * fraction * fontScale
        val y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        private const val ONE_LETTER_SIZE = 0.5f
        private const val TWO_LETTER_SIZE = 0.4f

        /**
         * The initials of a name: the first letter or digit of its first word and, when it has
         * more than one word, of its last word, in upper case. Null when the name has none.
         */
        fun extractInitials(name: String): String? {
            val words = name.trim().split(Regex("\\s+"))
                .mapNotNull { word -> word.firstOrNull { it.isLetterOrDigit() } }
            if (words.isEmpty()) return null
            val initials = if (words.size > 1) "${words.first()}${words.last()}" else "${words.first()}"
            return initials.uppercase()
        }

        /**
         * A letter icon for [text] in [colors], drawn in the current font theme's bold or primary
         * typeface, scaled by the style's size factor and [fontScale].
         */
        @JvmOverloads
        fun create(
            text: String,
            colors: FgBgColors,
            fontScale: Float = 1f,
            bold: Boolean = false,
            fonts: FontManager,
        ): LetterIcon {
            val theme = fonts.fontTheme
            val style = if (bold) theme.bold else theme.primary
            return LetterIcon(text, colors, bold, style.typeface, fontScale * style.sizeScale)
        }
    }
}
