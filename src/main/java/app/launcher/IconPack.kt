package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/**
 * The built-in "~dots~" icon pack: each app is drawn as a round dot in the average colour of its
 * own icon. The repository builds it with the launcher's colour scheme ([colorScheme]).
 */
class IconPack(val context: Context, val colorScheme: ColorScheme) {
    companion object {
        private const val SAMPLE_SIZE = 16

        /** The dot of the request's item, or null when its package is not installed. */
        @JvmStatic
        fun loadIcon(request: IconPackRequest): Drawable? {
            val appIcon = try {
                request.pack.context.packageManager.getApplicationIcon(request.item.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }
            return ShapeDrawable(OvalShape()).apply { paint.color = averageColor(appIcon) }
        }

        /** The average colour of the visible pixels of [icon], drawn small. */
        private fun averageColor(icon: Drawable): Int {
            val bitmap = Bitmap.createBitmap(SAMPLE_SIZE, SAMPLE_SIZE, Bitmap.Config.ARGB_8888)
            val old = icon.copyBounds()
            icon.setBounds(0, 0, SAMPLE_SIZE, SAMPLE_SIZE)
            icon.draw(Canvas(bitmap))
            icon.bounds = old
            var r = 0L
            var g = 0L
            var b = 0L
            var weight = 0L
            for (y in 0 until SAMPLE_SIZE) {
                for (x in 0 until SAMPLE_SIZE) {
                    val pixel = bitmap.getPixel(x, y)
                    val a = Color.alpha(pixel)
                    r += Color.red(pixel) * a
                    g += Color.green(pixel) * a
                    b += Color.blue(pixel) * a
                    weight += a
                }
            }
            bitmap.recycle()
            if (weight == 0L) return Color.GRAY
            return Color.rgb((r / weight).toInt(), (g / weight).toInt(), (b / weight).toInt())
        }
    }
}
