/*
 * Tints a wallpaper list item's button from its wallpaper: color extraction and contrast work run
 * on Dispatchers.Default, then the button is styled after the coroutine resumes in the caller's
 * context, which must be the main thread for the view updates.
 */
package dralalio.launcher.theming.wallpapers

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import app.launcher.ColorExtractor
import app.launcher.ContrastColor
import app.launcher.DrawableConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperTintAction constructor(
    private val binding: WallpaperAdapter.WallpaperViewHolder,
    private val wallpaper: Drawable,
) {
    /** Computes dynamic background color and updates button. */
    suspend fun tint() {
        // The pair's order sets the roles: the contrast result becomes the text color and the
        // extracted palette color becomes the background tint.
        val (mainColor, lightColor) = withContext(Dispatchers.Default) {
            val palette = ColorExtractor.extractColor(DrawableConverter.convert(wallpaper))
            val contrast = ContrastColor(palette)
            contrast.calculate()
            contrast.result to palette
        }

        binding.button.setTextColor(mainColor)
        binding.button.backgroundTintList = ColorStateList.valueOf(lightColor)
    }
}
