package app.launcher

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color

/**
 * Colours for a run of [count] icons: icon [index] gets a white foreground on a background whose
 * hue steps evenly round the colour wheel, so neighbouring icons differ. Darker in night mode.
 */
class ResourceResolver(val count: Int) {
    /** [resolve] as the letter icons of accounts (FirstLetterLoader) name it. */
    fun resolveColors(context: Context, index: Int): FgBgColors = resolve(context, index)

    fun resolve(context: Context, index: Int): FgBgColors {
        val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        val hue = 360f * index / count.coerceAtLeast(1)
        val background = Color.HSVToColor(floatArrayOf(hue, 0.55f, if (night) 0.6f else 0.85f))
        return FgBgColors(Color.WHITE, background)
    }
}
