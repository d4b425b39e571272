package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** True on API 24 and later, where WallpaperManager takes the which-flags (home, lock). */
val atLeastApi24: Boolean get() = SdkLevels.atLeastApi24

/** A dimension resource as whole pixels. */
fun Context.dimen(resId: Int): Int = resources.getDimensionPixelSize(resId)

/** Lets the window's content draw behind the system bars (API 30 and later). */
object EdgeToEdgeApi30 {
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}

/** Lets the window's content draw behind the system bars (before API 30, through the layout flags). */
object EdgeToEdgeLegacy {
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}

/** The system bars of a window: [observers] shows or hides them and sets their light appearance. */
class SystemBarsController(window: Window, view: View) {
    @JvmField
    val observers = Bars(WindowInsetsControllerCompat(window, view))

    class Bars(private val controller: WindowInsetsControllerCompat) {
        fun show() = controller.show(WindowInsetsCompat.Type.systemBars())

        fun hide() = controller.hide(WindowInsetsCompat.Type.systemBars())

        fun setLightStatusBars(light: Boolean) {
            controller.isAppearanceLightStatusBars = light
        }

        fun setValue(light: Boolean) {
            controller.isAppearanceLightNavigationBars = light
        }
    }
}

/** A view's window insets, as [InsetsListener] gets them. */
class SystemInsets(@JvmField val impl: WindowInsetsCompat) {
    fun getInsets(typeMask: Int): Insets = impl.getInsets(typeMask)
}

/** Takes a view's window insets and gives back the insets for its children. */
interface InsetsListener {
    fun onApplyWindowInsets(v: View, insets: SystemInsets): SystemInsets =
        SystemInsets(onApplyWindowInsets(v, WindowInsetsWrapper(insets.impl)).impl)

    /** The same call in the form of listeners that take a [WindowInsetsWrapper]. */
    fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper =
        WindowInsetsWrapper(apply(v, WindowInsetsState(insets.impl)).impl)

    /** The same call in the form of listeners that take a [WindowInsetsState]. */
    fun apply(view: View, insets: WindowInsetsState): WindowInsetsState = insets
}

/** A view's window insets, as [InsetsListener.apply] gets them: [getInsets] gives a type's top inset. */
class WindowInsetsState(@JvmField val impl: WindowInsetsCompat) {
    fun getInsets(typeMask: Int) = Edge(impl.getInsets(typeMask).top)

    /** The inset of one edge, in pixels. */
    class Edge(@JvmField val value: Int)
}

object ViewInsetsCompat {
    @JvmField
    val impl = Impl()

    class Impl {
        fun setOnApplyWindowInsetsListener(view: View, listener: InsetsListener) =
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                listener.onApplyWindowInsets(v, SystemInsets(insets)).impl
            }
    }
}

/** Makes a toggle whose [ObservableToggle.onValueChanged] runs [onChanged]. */
fun ObservableToggle(onChanged: () -> Unit): ObservableToggle = object : ObservableToggle() {
    override fun onValueChanged() = onChanged()
}

/**
 * Ends the collapse of the expanded wallpaper: [endAction] hides the view and puts it back at
 * [windowRect], where the next expand starts from.
 */
class CollapseAnimationListener(
    private val view: ImageView,
    private val windowRect: RectF,
    private val endAction: CollapseEndAction,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = endAction.onCollapsed(view, windowRect)
}
