package app.launcher

import android.content.SharedPreferences
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.context.GlobalContext

/**
 * The icon shape settings (the icon shape, the reshape toggle and the adaptive icon shape path
 * preferences), handed to every launcher item through its payload: tells its listeners when one
 * of them changes. Adaptive icons are drawn in the shape (AdaptiveIconWrapper); with reshape on, the
 * app's own icons that are not adaptive are too (AppIconCache).
 */
class IconShapeManager(private val prefs: SharedPreferences) : PackWatcher, SharedPreferences.OnSharedPreferenceChangeListener {
    private val listeners = CopyOnWriteArrayList<PackWatcher.Listener>()

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun addSettingsListener(listener: PackWatcher.Listener) {
        listeners.add(listener)
        listener.onRegistered()
    }

    override fun getShape(): Int = prefs.getInt(KEY_ICON_SHAPE, 3)

    override fun isReshapeEnabled(): Boolean = prefs.getBoolean(KEY_RESHAPE, false)

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == KEY_ICON_SHAPE || key == KEY_RESHAPE || key == "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH") {
            for (listener in listeners) listener.onPreferenceChanged()
        }
    }

    companion object {
        const val KEY_ICON_SHAPE = "dralalio.launcher.key.ICON_SHAPE"
        const val KEY_RESHAPE = "dralalio.launcher.key.RESHAPE_LEGACY_ICONS"

        private fun current(): PackWatcher? = GlobalContext.getOrNull()?.getOrNull(PackWatcher::class)

        /** Whether the app's own icons are cut to the icon shape (the reshape toggle). */
        @JvmStatic
        fun isShapeMaskEnabled(): Boolean = current()?.isReshapeEnabled() ?: false

        /** The outline of the current icon shape in [bounds]; null for the system's shape. */
        @JvmStatic
        fun shapePath(bounds: Rect): Path? {
            val r = RectF(bounds)
            val path = Path()
            when (current()?.getShape() ?: 3) {
                1 -> return null
                2 -> path.addOval(r, Path.Direction.CW)
                4 -> path.addRoundRect(r, r.width() / 5, r.height() / 5, Path.Direction.CW)
                else -> {
                    // A squircle: each quarter a cubic curve from the middle of one side to the next,
                    // its control points a tenth of the size in from the corner.
                    val w = r.width()
                    val h = r.height()
                    path.moveTo(r.left + w / 2, r.top)
                    path.cubicTo(r.left + w / 10, r.top, r.left, r.top + h / 10, r.left, r.top + h / 2)
                    path.cubicTo(r.left, r.bottom - h / 10, r.left + w / 10, r.bottom, r.left + w / 2, r.bottom)
                    path.cubicTo(r.right - w / 10, r.bottom, r.right, r.bottom - h / 10, r.right, r.top + h / 2)
                    path.cubicTo(r.right, r.top + h / 10, r.right - w / 10, r.top, r.left + w / 2, r.top)
                    path.close()
                }
            }
            return path
        }
    }
}
