package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * The colours taken from the wallpaper: its [primary] colour, the title and body text colours and
 * the background and large surface colours drawn over it, and the tint family (0 to 8) the themes
 * below API 31 use.
 */
data class WallpaperPalette(
    val primary: Int,
    val titleText: Int,
    val bodyText: Int,
    val background: Int,
    val largeSurface: Int,
    val colorFamily: Int,
) {
    /** Stores the palette under the keys WallpaperThemeManager reads at startup. */
    fun write(editor: SharedPreferences.Editor) {
        editor.putInt("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR", primary)
        editor.putInt("dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR", titleText)
        editor.putInt("dralalio.launcher.key.WALLPAPER_PRIMARY_BODY_TEXT_COLOR", bodyText)
        editor.putInt("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_BACKGROUND", background)
        editor.putInt("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE", largeSurface)
        editor.putInt("dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY", colorFamily)
    }

    companion object {
        /** Bit of resolve's flags: the wallpaper wants dark text. */
        const val FLAG_DARK_TEXT = 1

        /** Bit of resolve's flags: the wallpaper wants a dark background. */
        const val FLAG_DARK_BACKGROUND = 2

        private const val FALLBACK_PRIMARY = 0xFF3F51B5.toInt()

        /**
         * The palette for [primary]: text dark or light by FLAG_DARK_TEXT, background dark or light
         * by FLAG_DARK_BACKGROUND, the large surface a tenth of the way from the background to the
         * primary colour. Null when [primary] is fully transparent (no colour).
         */
        fun resolve(context: Context, primary: Int, flags: Int, family: (Int) -> Int = ::colorFamily): WallpaperPalette? {
            if (Color.alpha(primary) == 0) return null
            val darkText = flags and FLAG_DARK_TEXT != 0
            val darkBackground = flags and FLAG_DARK_BACKGROUND != 0
            val titleText = if (darkText) 0xDE000000.toInt() else Color.WHITE
            val bodyText = if (darkText) 0x8A000000.toInt() else 0xB3FFFFFF.toInt()
            val background = if (darkBackground) 0xFF202124.toInt() else Color.WHITE
            val largeSurface = ColorUtils.blendARGB(background, primary, 0.1f)
            return WallpaperPalette(primary, titleText, bodyText, background, largeSurface, family(primary))
        }

        /** Indigo with light text, on a background that follows the context's night mode. */
        fun fallback(context: Context): WallpaperPalette {
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                    Configuration.UI_MODE_NIGHT_YES
            return resolve(context, FALLBACK_PRIMARY, if (night) FLAG_DARK_BACKGROUND else 0)!!
        }

        /**
         * The tint family of [color] by hue: 0 indigo (also greys), 1 orange, 2 red, 3 purple,
         * 5 light blue, 6 teal, 7 light green, 8 yellow. Family 4 is another indigo the themes
         * share with 0; it is never picked here.
         */
        fun colorFamily(color: Int): Int {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            if (hsl[1] < 0.15f) return 0
            val hue = hsl[0]
            return when {
                hue < 15f || hue >= 345f -> 2
                hue < 45f -> 1
                hue < 70f -> 8
                hue < 150f -> 7
                hue < 185f -> 6
                hue < 215f -> 5
                hue < 255f -> 0
                else -> 3
            }
        }
    }
}
