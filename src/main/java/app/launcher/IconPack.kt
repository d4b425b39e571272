package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import common.ComponentKey

/**
 * The built-in "~dots~" icon pack: each app is drawn as a round dot in the average colour of its
 * own icon. The repository builds it with the launcher's colour scheme ([colorScheme]) and keeps
 * it among the packs' icon providers, so an icon chosen from it is drawn as one ([FallbackIconProvider]).
 */
class IconPack(val context: Context, val colorScheme: ColorScheme) : FallbackIconProvider {
    /** The dot of the app's own icon ([defaultIcon]); null when it has none. */
    override fun loadIcon(context: Context, componentKey: ComponentKey, defaultIcon: Function0<out Drawable?>, iconDpi: Int): Drawable? =
        defaultIcon()?.let { dot(it) }

    override fun loadFallbackIcon(context: Context, key: ItemRequest, fallbackIcon: Drawable?, iconDpi: Int): Drawable? =
        fallbackIcon?.let { dot(it) }

    /** A dot is drawn as it is, with no badge. */
    override fun supportsFolders(): Boolean = false

    override fun getDefaultIcon(defaultIcon: Function0<*>): Drawable? = null

    override fun hasFolder(): Boolean = false

    /** Every app has a dot. */
    override fun supportsItem(itemInfo: ItemInfo): Boolean = itemInfo is AppPackageInfo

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
            return dot(appIcon)
        }

        private fun dot(icon: Drawable): Drawable = ShapeDrawable(OvalShape()).apply { paint.color = averageColor(icon) }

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
