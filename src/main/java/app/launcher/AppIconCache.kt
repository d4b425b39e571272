package app.launcher

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.Drawable
import android.os.UserHandle
import android.widget.ImageView

/**
 * The app icon service: it keeps the icon loader of the current icon theme ([IconCache2], drawing
 * icons at the launcher icon size), makes badged item icons through it, styles icon views and
 * passes item changes on to listeners whose icons depend on them. The item model is taken lazily:
 * it is built from ShortcutInfoMapper, which itself takes this cache.
 */
class AppIconCache(
    private val context: Context,
    private val userManager: AppSettings,
    private val iconPacks: AssistantRepository,
    private val items: Lazy<AssistantSettings>
) : IconCache {

    /** The launcher icon size in pixels, which every icon is drawn at. */
    private val iconSize: Int =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).launcherLargeIconSize

    @Volatile
    private var loader: IconCache2 = IconCache2(context, userManager, iconPacks, iconSize)

    private val iconFactory = object : BadgedIconFactory {
        override fun createBadgedIcon(icon: Drawable, user: UserHandle, applyShapeMask: Boolean): Drawable =
            BitmapDrawable(context.resources, loader.createIconBitmap(reshaped(icon, applyShapeMask), user, applyShapeMask, false))
    }

    /** Launcher screen icons take the launcher icon size; every icon is fitted inside its view. */
    override fun applyIconStyle(view: ImageView, placement: IconPlacement) {
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        if (placement == IconPlacement.LAUNCHER_SCREEN) {
            view.layoutParams?.let {
                it.width = iconSize
                it.height = iconSize
                view.layoutParams = it
            }
        }
    }

    /**
     * With [applyShapeMask], an icon that is not adaptive becomes the foreground of an adaptive one
     * on a white layer, so it is drawn in the icon shape as adaptive icons are.
     */
    private fun reshaped(icon: Drawable, applyShapeMask: Boolean): Drawable {
        if (!applyShapeMask || icon is AdaptiveIconDrawable) return icon
        // The layers are half as large again as the icon; the white layer's size gives the icon its own.
        val background = GradientDrawable().apply {
            setColor(Color.WHITE)
            setSize(iconSize * 3 / 2, iconSize * 3 / 2)
        }
        return AdaptiveIconWrapper(background, InsetDrawable(icon, 0.3f))
    }

    override fun getIconFactory(): BadgedIconFactory = iconFactory

    /** Starts over with a fresh loader, so icons are drawn again from the current icon theme. */
    override fun clear() {
        loader = IconCache2(context, userManager, iconPacks, iconSize)
    }

    /** Package changes reach the listener as the item model's item changes. */
    override fun addPackageListener(listener: ShortcutObserver) {
        items.value.addListener(listener)
    }

    override fun proState(): ProState = loader
}
